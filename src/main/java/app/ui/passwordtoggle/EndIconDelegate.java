package app.ui.passwordtoggle;

import android.content.Context;
import android.widget.CheckedTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 【最末端图标的行为】
 */
public abstract class EndIconDelegate {

    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckedTextView endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.getEndIconView();
    }

    public abstract void setUp();
}
