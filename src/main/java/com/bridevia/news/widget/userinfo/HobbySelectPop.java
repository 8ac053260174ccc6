/*
 * Shows a bottom popup where the user picks hobbies from a four-column grid and saves them as one
 * comma-separated string. initView builds the grid and gives the adapter the entry list plus this
 * popup as its selection listener, so the adapter can swap the add and save labels through
 * onHobbiesSelected and onHobbiesCleared. updateHobbies later pushes new entries and the user's
 * current hobbies into that adapter. The save click reads the adapter's selection back out and
 * passes it to the listener.
 */
package com.bridevia.news.widget.userinfo;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.BottomPopup;
import com.bridevia.news.model.InterestEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择用户爱好的弹窗
 */

public class HobbySelectPop extends BottomPopup implements View.OnClickListener, HobbySelectionListener {

  private ImageView cancelIcon;
  private TextView addText, saveText;
  private RecyclerView recyclerView;
  private Context context;
  private List<InterestEntry> interestEntries = new ArrayList<>();
  private List<String> selectedHobbies = new ArrayList<>();
  private HobbyAdapter hobbyAdapter;
  private GridLayoutManager layoutManager;
  private ShareResultListener listener;

  public HobbySelectPop(Context context) {
    this.context = context;
  }

  @Override
  public void onHobbiesSelected() {
    // Once any hobby is chosen, the save label takes the place of the add label; onHobbiesCleared
    // reverses this.
    addText.setVisibility(View.GONE);
    saveText.setVisibility(View.VISIBLE);
  }

  @Override
  protected void initView(View mPopupView) {
    saveText = mPopupView.findViewById(R.id.tv_save);
    addText = mPopupView.findViewById(R.id.tv_add);
    cancelIcon = mPopupView.findViewById(R.id.iv_cancel);
    recyclerView = mPopupView.findViewById(R.id.recyclerview);
    layoutManager = new GridLayoutManager(activity, 4);
    recyclerView.setLayoutManager(layoutManager);
    hobbyAdapter = new HobbyAdapter(interestEntries, context, this);
    recyclerView.setAdapter(hobbyAdapter);
    saveText.setOnClickListener(this);
    cancelIcon.setOnClickListener(this);
  }

  public void setListener(ShareResultListener listener) {
    this.listener = listener;
  }

  /**
   * Must run after initView, because hobbyAdapter is only created there. An empty or null
   * userHobbies leaves selectedHobbies as the last call left it; otherwise the list is rebuilt
   * from the comma split, so "music,sport" gives ["music", "sport"].
   */
  public void updateHobbies(List<InterestEntry> interestEntries, String userHobbies) {
    if (!TextUtils.isEmpty(userHobbies)) {
      selectedHobbies.clear();
      String[] hobbies = userHobbies.split(",");
      if (hobbies != null && hobbies.length > 0) {
        for (int i = 0; i < hobbies.length; i++) {
          selectedHobbies.add(hobbies[i]);
        }
      }
    }
    this.interestEntries = interestEntries;
    hobbyAdapter.updateData(interestEntries, selectedHobbies);
    hobbyAdapter.notifyDataSetChanged();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.widget_selecthobby_pop;
  }

  @Override
  protected boolean isMatchHeight() {
    return false;
  }

  @Override
  public void onHobbiesCleared() {
    addText.setVisibility(View.VISIBLE);
    saveText.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_save) {
      // With no listener or nothing selected, save does nothing and the popup stays open.
      if (listener == null || hobbyAdapter.getSelectedHobbies().size() < 1) {
        return;
      }
      // Joins the adapter's selection with commas and no trailing comma, so ["a", "b", "c"]
      // becomes "a,b,c".
      StringBuffer stringBuffer = new StringBuffer();
      for (int i = 0; i < hobbyAdapter.getSelectedHobbies().size(); i++) {
        stringBuffer.append(hobbyAdapter.getSelectedHobbies().get(i));
        if (i != hobbyAdapter.getSelectedHobbies().size() - 1) {
          stringBuffer.append(",");
        }
      }
      listener.onShareResult(stringBuffer.toString());
    } else if (v.getId() != R.id.iv_cancel) {
      return;
    }
    toggle();
  }
}
