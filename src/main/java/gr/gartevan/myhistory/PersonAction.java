/*
 * Tells handlePerson to add a person to the selection or remove one by ID.
 */
package gr.gartevan.myhistory;

public enum PersonAction {
    Add,
    Remove
}
