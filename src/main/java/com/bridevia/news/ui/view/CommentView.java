/*
 * Builds the whole bar in code with no layout file: a grey hint, a hidden EditText and send
 * button, then the comment, collect and share labels, all sharing one click handler. In the
 * default mode, taps on the labels reach the listener as a Comment value. After init(), only the
 * input and send remain, and send hands over the typed text. No click does anything until a
 * listener is set.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.listener.CommentListener;
import com.bridevia.news.util.ToastUtils;

/**
 * The comment bar under an article or video: a box to write a comment in (CLICK_T0_COMMENT),
 * the comment count (COMMENT), collect (COLLECT) and share (SHARE). After init() it is the bar of
 * the comment list instead: a real input whose send button submits the text.
 */
public class CommentView extends LinearLayout implements View.OnClickListener {

    /**
     * The tap kinds passed to onCommentReply: CLICK_T0_COMMENT is the hint box and COMMENT the
     * count label.
     */
    public enum Comment {
        COMMENT, COLLECT, SHARE, CLICK_T0_COMMENT
    }

    private final TextView hint;
    private final EditText input;
    private final TextView send;
    private final TextView comment;
    private final TextView collect;
    private final TextView share;
    private CommentListener listener;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Padding and item paddings are raw pixels, not dp, so they look smaller on denser
        // screens.
        setPadding(24, 12, 24, 12);
        // Children are added in the order hint, input, send, comment, collect, share, which is
        // also their left-to-right order. The hint and the input both take weight 1, so whichever
        // one is visible fills the free width.
        hint = addItem("写评论...", 1);
        hint.setBackgroundColor(Color.parseColor("#F2F2F2"));
        hint.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("写评论...");
        input.setVisibility(GONE);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Send goes through addItem like the labels, so it too gets this view as its click
        // listener.
        send = addItem("发送", 0);
        send.setVisibility(GONE);
        comment = addItem("评论", 0);
        collect = addItem("收藏", 0);
        share = addItem("分享", 0);
    }

    /**
     * Weight 0 makes the item wrap its text; any other weight gives it width 0 so that the weight
     * shares out the leftover space.
     */
    private TextView addItem(String text, int weight) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.parseColor("#333333"));
        item.setPadding(24, 16, 24, 16);
        item.setOnClickListener(this);
        addView(item, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return item;
    }

    /**
     * Turns the bar into the comment list's input: the text box and its send button only.
     */
    public void init() {
        // init only changes visibility and nothing here reverses it; calling it twice is harmless.
        hint.setVisibility(GONE);
        comment.setVisibility(GONE);
        collect.setVisibility(GONE);
        share.setVisibility(GONE);
        input.setVisibility(VISIBLE);
        send.setVisibility(VISIBLE);
    }

    public void setOnCommentListener(CommentListener listener) {
        this.listener = listener;
    }

    public void setCollected(boolean collected) {
        // The selected state lets a selector mark the collected look, alongside the text change.
        collect.setSelected(collected);
        collect.setText(collected ? "已收藏" : "收藏");
    }

    public void setCommentNum(int num) {
        // Zero or a negative count shows the bare label, while 12 shows "评论 12".
        comment.setText(num > 0 ? "评论 " + num : "评论");
    }

    /**
     * Closes the keyboard of the text box if it is open; true when it was.
     */
    public boolean hideIfShowing() {
        // Only the real input counts: in the default mode it is GONE, so this returns false and
        // the caller can handle back itself.
        if (input.getVisibility() == VISIBLE && input.hasFocus()) {
            input.clearFocus();
            // Focus is cleared in any case, and the keyboard hide is guarded because the system
            // service can be null.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == send) {
            String text = input.getText().toString();
            // Whitespace-only text is refused with a toast, but accepted text is passed on
            // untrimmed.
            if (TextUtils.isEmpty(text.trim())) {
                ToastUtils.showToast(getResources().getString(R.string.input_no_data));
                return;
            }
            // The box is cleared and the keyboard closed before the listener runs, so even a
            // listener that throws leaves an empty input.
            input.setText("");
            hideIfShowing();
            listener.onTextSubmit(text);
        } else if (v == hint) {
            listener.onCommentReply(Comment.CLICK_T0_COMMENT);
        } else if (v == comment) {
            listener.onCommentReply(Comment.COMMENT);
        } else if (v == collect) {
            listener.onCommentReply(Comment.COLLECT);
        } else if (v == share) {
            listener.onCommentReply(Comment.SHARE);
        }
    }
}
