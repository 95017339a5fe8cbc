package gr.gartevan.myhistory.listeners;

/**
 * Told the adapter position of a media item to remove.
 */
public interface PositionListener {

    void handlePosition(int position);
}
