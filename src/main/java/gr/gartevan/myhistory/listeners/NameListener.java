package gr.gartevan.myhistory.listeners;

/**
 * Told the ID of the tapped memory.
 */
public interface NameListener {

    void handleName(String id);
}
