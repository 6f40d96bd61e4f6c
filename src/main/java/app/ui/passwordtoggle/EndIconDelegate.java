/*
 * Base for behaviour attached to a Material TextInputLayout's end icon. The constructor captures
 * the layout, its context and the end-icon button, and subclasses wire them together in setUp().
 */
package app.ui.passwordtoggle;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 【最末端图标的行为】
 */
public abstract class EndIconDelegate {

    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // The button is looked up once, by Material's own id, so subclasses share this reference.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void setUp();
}
