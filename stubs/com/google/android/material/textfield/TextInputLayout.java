/*
 * Stand-in for this app's copy of Material's TextInputLayout: only the members that the app
 * calls, on a framework LinearLayout with a CheckedTextView as its end icon.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;

public class TextInputLayout extends LinearLayout {

    public interface f { void a(TextInputLayout textInputLayout); }

    public interface g { void a(TextInputLayout textInputLayout, int previousIcon); }

    public final LinkedHashSet<g> j0 = new LinkedHashSet<>();
    private final LinkedHashSet<f> attachedListeners = new LinkedHashSet<>();
    private final CheckedTextView endIconView = new CheckedTextView(getContext()) {
        @Override
        public void setChecked(boolean checked) {
            super.setChecked(checked && endIconCheckable);
        }
    };
    private boolean endIconCheckable;
    private EditText editText;
    private int endIconMode;

    public TextInputLayout(Context context) {
        super(context);
        setEndIconVisible(false);
        addView(endIconView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
            for (f listener : attachedListeners) {
                listener.a(this);
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public CheckedTextView getEndIconView() {
        return endIconView;
    }

    public void a(f listener) {
        attachedListeners.add(listener);
        if (editText != null) {
            listener.a(this);
        }
    }

    public void setEndIconMode(int mode) {
        int previousIcon = endIconMode;
        endIconMode = mode;
        for (g listener : j0) {
            listener.a(this, previousIcon);
        }
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEndIconCheckable(boolean checkable) {
        endIconCheckable = checkable;
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setCheckMarkDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIconView.setContentDescription(description);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    public void o() {
        endIconView.refreshDrawableState();
    }
}
