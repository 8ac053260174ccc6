/*
 * Shows interest entries as a list of checkboxes and keeps the checked interest names in
 * selectedHobbies. Binding sets each box's label and its checked state from that list. The
 * holder's change listener adds or removes the name, then tells the HobbySelectionListener whether
 * anything is still selected. updateData swaps both lists without notifying the RecyclerView, so
 * callers must refresh the list themselves. getSelectedHobbies returns the live list, which this
 * adapter keeps changing.
 */
package com.bridevia.news.widget.userinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.InterestEntry;

import java.util.ArrayList;
import java.util.List;

public class HobbyAdapter  extends RecyclerView.Adapter<HobbyAdapter.ViewHolder> {

    private List<InterestEntry> interests;
    private Context context;
    /**
     * Selection is keyed by interest name, not by position, and the contains checks in the
     * listener keep each name in the list only once.
     */
    private List<String> selectedHobbies = new ArrayList<>();
    private HobbySelectionListener listener;

    public HobbyAdapter(List<InterestEntry> interests, Context context, HobbySelectionListener listener) {
        this.interests = interests;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public HobbyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HobbyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hobby,
                null));
    }

    public List<String> getSelectedHobbies() {
        return selectedHobbies;
    }

    @Override
    public void onBindViewHolder(final HobbyAdapter.ViewHolder holder, final int position) {

        holder.cb_hobby.setText(interests.get(position).getInterestName());
        // A box is checked exactly when its interest name is in selectedHobbies, so a recycled
        // view shows the state of the row it now holds.
        holder.cb_hobby.setChecked(selectedHobbies.contains(interests.get(position).getInterestName()) ?
                true : false);

    }

    /**
     * Both lists are stored by reference, so later check changes add to and remove from the
     * caller's own selected list.
     */
    public void updateData(List<InterestEntry> interests, List<String> selectedHobbies) {
        this.interests = interests;
        this.selectedHobbies = selectedHobbies;
    }

    @Override
    public int getItemCount() {
        // A null interest list counts as zero items.
        return interests != null ? interests.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_hobby)
        CheckBox cb_hobby;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition maps this holder back to its current row, so the name added or
            // removed belongs to the interest the box shows.
            cb_hobby.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        if (!selectedHobbies.contains(interests.get(getAdapterPosition()).getInterestName()
                        )) {
                            selectedHobbies.add(interests.get(getAdapterPosition()).getInterestName());
                        }

                    } else {
                        if (selectedHobbies.contains(interests.get(getAdapterPosition()).getInterestName()
                        )) {
                            selectedHobbies.remove(interests.get(getAdapterPosition()).getInterestName());
                        }
                    }

                    // After every change, an empty selection fires onHobbiesCleared and any other
                    // size fires onHobbiesSelected. For example, unchecking the only selected name
                    // leaves size 0, so onHobbiesCleared is called.
                    if (selectedHobbies.size() > 0) {
                        if (listener != null) {
                            listener.onHobbiesSelected();
                        }

                    } else {
                        if (listener != null) {
                            listener.onHobbiesCleared();
                        }
                    }
                }
            });
        }
    }
}
