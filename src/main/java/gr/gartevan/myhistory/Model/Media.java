/*
 * Realm record for one photo or video of a memory: Type holds TYPE_IMAGE or TYPE_VIDEO, and the
 * adapters branch on it to choose Picasso or the video thumbnail loader for Path.
 */
package gr.gartevan.myhistory.Model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Media extends RealmObject{
    @Ignore
    public static final int TYPE_IMAGE = 0;
    @Ignore
    public static final int TYPE_VIDEO = 1;
    @Ignore
    public static final String TYPE_IMAGE_STRING = "IMAGE";
    @Ignore
    public static final String TYPE_VIDEO_STRING = "VIDEO";

    private int Type;
    private String Path;

    public Media(){

    }

    public String getPath() {
        return Path;
    }

    public int getType() {
        return Type;
    }

    public void setPath(final String Path) {
        this.Path = Path;
    }

    public void setType(final int Type) {
        this.Type = Type;
    }
}
