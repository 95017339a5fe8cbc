package gr.gartevan.myhistory.listeners;

/**
 * Told the list position of the tapped person.
 */
public interface IndexListener {

    void handleIndex(int index);
}
