package gr.gartevan.myhistory.Model;

import io.realm.RealmObject;

/**
 * A string in a link list; memories and occasions use its filepath to hold a Person ID.
 */
public class RealmString extends RealmObject{
    private String filepath;

    public RealmString(){

    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(final String filepath) {
        this.filepath = filepath;
    }
}
