package gr.gartevan.myhistory.listeners;

/**
 * Told the ID of the tapped occasion.
 */
public interface TextListener {

    void handleText(String id);
}
