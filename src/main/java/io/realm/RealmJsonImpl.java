/*
 * Chooses, by model class, which proxy's static JSON creator builds the object, with one branch
 * each for Person, Memory, Occasion, Profile, Media and RealmString. There are two entry points,
 * one for a parsed JSONObject and one for a streaming JsonReader, and they follow the same branch
 * order. Any other class throws RealmException, so callers get either an object created in the
 * given realm or an exception.
 */
package io.realm;

import android.util.JsonReader;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.Model.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmJson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class RealmJsonImpl implements RealmJson {
    @SuppressWarnings("unchecked")
    @Override
    public <T extends RealmObject> T createOrUpdateUsingJsonObject(Class<T> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmObject obj;
        if (clazz.equals(Person.class)) {
            obj = (RealmObject) PersonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
        } else if (clazz.equals(Memory.class)) {
            obj = (RealmObject) MemoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
        } else if (clazz.equals(Occasion.class)) {
            obj = (RealmObject) OccasionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
        } else if (clazz.equals(Profile.class)) {
            obj = (RealmObject) ProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
        } else if (clazz.equals(Media.class)) {
            obj = (RealmObject) MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
        } else if (clazz.equals(RealmString.class)) {
            obj = (RealmObject) RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update);
        }  else {
            // A class with no branch here cannot be created from JSON, so adding a model class
            // means adding a branch to both methods.
            throw new RealmException("Could not find the generated proxy class for " + clazz);
        }
        return (T)obj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends RealmObject> T createUsingJsonStream(Class<T> clazz, Realm realm, JsonReader reader) throws IOException {
        RealmObject obj;
        if (clazz.equals(Person.class)) {
            obj =  PersonRealmProxy.createUsingJsonStream(realm, reader);
        } else if (clazz.equals(Memory.class)) {
            obj =  MemoryRealmProxy.createUsingJsonStream(realm, reader);
        } else if (clazz.equals(Occasion.class)) {
            obj =  OccasionRealmProxy.createUsingJsonStream(realm, reader);
        } else if (clazz.equals(Profile.class)) {
            obj =  ProfileRealmProxy.createUsingJsonStream(realm, reader);
        } else if (clazz.equals(Media.class)) {
            obj =  MediaRealmProxy.createUsingJsonStream(realm, reader);
        } else if (clazz.equals(RealmString.class)) {
            obj =  RealmStringRealmProxy.createUsingJsonStream(realm, reader);
        }  else {
            throw new RealmException("Could not find the generated proxy class for " + clazz);
        }
        return (T)obj;
    }
}
