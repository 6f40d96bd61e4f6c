/*
 * Manages an eye end icon on a TextInputLayout that switches an EditText between masked and plain
 * text. setUp installs the icon, its description, a click handler and two layout listeners. It
 * also masks the field when the field's input type matches a password variation. Hidden state is
 * never stored: it is read each time from the EditText's transformation method, and the icon's
 * checked state is set to its inverse, so checked means the text is visible. The attach listener
 * re-registers the text watcher, and the icon-change listener restores masking and drops the
 * watcher once the layout switches away from this icon.
 */
package app.ui.passwordtoggle;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;
import com.oem.a_zqjl_3152091_game.R;

import app.ui.text.TextWatcherAdapter;

/**
 * 【密码可见性切换】
 */
public class PasswordToggleDelegate extends EndIconDelegate {

    /**
     * 文本监听器
     */
    public final TextWatcher toggleWatcher = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Before each edit, the icon's checked state is realigned with the current
            // transformation method, keeping icon and text mode in step.
            endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
        }
    };

    /**
     * 文本框被设置监听器
     */
    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
        @Override
        public void onEditTextAttached(TextInputLayout textInputLayout) {
            EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            textInputLayout.setEndIconCheckable(true);
            endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
            // Removing before adding keeps the watcher registered at most once when an EditText is
            // attached again.
            editText.removeTextChangedListener(toggleWatcher);
            editText.addTextChangedListener(toggleWatcher);
        }
    };

    /**
     * 【最末端图标被改变监听器】
     */
    public final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new TextInputLayout.OnEndIconChangedListener() {
        @Override
        public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
            final EditText editText = textInputLayout.getEditText();
            // This listener acts only when the icon being replaced was the password toggle,
            // meaning this delegate's icon is leaving.
            if (editText == null || previousIcon != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                return;
            }
            // Masks the text again so the field is not left in plain text once the toggle is gone.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The watcher is removed in a later pass of the view's message queue, not inside this
            // callback.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    // 移除文本监听器
                    editText.removeTextChangedListener(toggleWatcher);
                }
            });
        }
    };

    // 构造方法
    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * 设置眼睛图标
     */
    @Override
    public void setUp() {
        this.textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        this.textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = textInputLayout.getEditText();
                if (editText == null) {
                    return;
                }
                // 获取选择完毕结束位置
                int selection = editText.getSelectionEnd();
                // 判断文本的处理状态
                if (isPasswordHidden(PasswordToggleDelegate.this)) {
                    // 当前为隐藏状态，改为显示明文
                    editText.setTransformationMethod(null);
                } else {
                    // 当前为明文状态，改为隐藏
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // getSelectionEnd returns -1 when there is no selection, so the cursor captured
                // before the swap is restored only when it was valid.
                if (selection >= 0) {
                    editText.setSelection(selection);
                }
                // Refreshes the icon's drawable state so its state-dependent look follows the new
                // mode.
                textInputLayout.refreshEndIconDrawableState();
            }
        });
        // 注册文本框被设置监听器
        this.textInputLayout.addOnEditTextAttachedListener(this.editTextAttachedListener);
        this.textInputLayout.addOnEndIconChangedListener(this.endIconChangedListener);
        EditText editText = this.textInputLayout.getEditText();
        // Masks the field at setup only when its whole input type equals one of these four
        // password variation constants.
        if (editText != null && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 文本框当前是否以密码形式隐藏显示
     */
    public static boolean isPasswordHidden(PasswordToggleDelegate delegate) {
        // With no EditText attached this returns false, so callers set the icon to checked; a
        // field without a PasswordTransformationMethod also counts as visible.
        EditText edit = delegate.textInputLayout.getEditText();
        return (edit != null && (edit.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
