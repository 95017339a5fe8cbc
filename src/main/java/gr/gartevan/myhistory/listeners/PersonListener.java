package gr.gartevan.myhistory.listeners;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.PersonAction;

/**
 * Told when a person is checked or unchecked in the pick list.
 */
public interface PersonListener {

    void handlePerson(Person person, PersonAction action);
}
