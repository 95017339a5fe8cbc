/*
 * Keeps a pick row's Person in step with its checkbox and tells PickPeopleAdapter.listener whether
 * to add or remove that person.
 */
package gr.gartevan.myhistory.adapter;

import android.view.View;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.PersonAction;

class PickCheckListener implements View.OnClickListener {

    final PickPeopleViewHolder holder;

    PickCheckListener(PickPeopleViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The click arrives after the checkbox has toggled, so isChecked() gives the new state.
        // The selected flag is stored on the Person so that rebinding restores the tick.
        if (holder.checkBox.isChecked()) {
            PickPeopleAdapter.items.get(holder.getAdapterPosition()).setSelected(true);
            PickPeopleAdapter.listener.handlePerson(PickPeopleAdapter.items.get(holder.getAdapterPosition()), PersonAction.Add);
        } else {
            PickPeopleAdapter.items.get(holder.getAdapterPosition()).setSelected(false);
            PickPeopleAdapter.listener.handlePerson(PickPeopleAdapter.items.get(holder.getAdapterPosition()), PersonAction.Remove);
        }
    }
}
