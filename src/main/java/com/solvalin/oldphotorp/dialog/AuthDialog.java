/*
 * Shows a consent prompt as a DialogFragment. The body text carries two recoloured, tappable spans
 * that open an in-app web page for one of two documents, and two buttons either hand control to an
 * AuthDialogListener or end the process. onCreate picks an untitled style. onCreateView inflates
 * the layout, wires the buttons and spans, then sizes the window; a listener has to be supplied
 * through setListener before the agree button is tapped.
 */
package com.solvalin.oldphotorp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ui.HCWebActivity;

public class AuthDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Called through onAgree by the agree button with no null check, so it must be set before that
     * tap.
     */
    private AuthDialogListener listener;

    /**
     * Kept as a field so the span click handlers, which run later, can reset its highlight colour.
     */
    private TextView contentView;

    public AuthDialog() {
    }

    /**
     * Maps the span selector to a target: 1 opens the privacy page and 2 the agreement page, each
     * passing the same number as the "type" extra alongside "url"; any other value starts nothing.
     */
    private void openWebPage(int n) {
        if (n == 1) {
            Intent intent = new Intent(getActivity(), HCWebActivity.class);
            intent.putExtra("url", "https://policy.example/privacy.txt");
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (n == 2) {
            Intent intent = new Intent(getActivity(), HCWebActivity.class);
            intent.putExtra("url", "https://policy.example/agreement.txt");
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }


    /**
     * Centres the window, removes its padding and background, and sets the width to the screen
     * width minus 32dp on each side, with height following content. Example: on a 1080px-wide
     * screen at density 3, 32dp is 96px, so the margin is 192px and the width is 888px.
     * getDialog() is used without a null check, so this only runs once the dialog exists, as it
     * does when called from onCreateView.
     */
    private void configureWindow() {
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // A transparent background with no decor padding lets the layout's own shape fill the
        // computed width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        int margin = (int) (2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics));
        params.width = metrics.widthPixels - margin;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setListener(AuthDialogListener authDialogListener) {
        this.listener = authDialogListener;
    }

    @Override
    public void onClick(View v) {
        // btn_no ends the whole process with System.exit(0) rather than only closing the dialog;
        // btn_agree does not dismiss anything here and leaves that to the listener.
        switch (v.getId()) {
            case R.id.btn_no:
                System.exit(0);
                break;
            case R.id.btn_agree:
                listener.onAgree();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for STYLE_NO_TITLE and the
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ImportVideoDialog1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied and the window
        // size comes from configureWindow.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.auth_dialog, (ViewGroup) null);
        view.findViewById(R.id.btn_no).setOnClickListener(this);
        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        contentView = view.findViewById(R.id.authContent);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("感谢您使用旧照片修复管！我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全。在您使用旧照片修复管提供的服务钱，请仔细阅读《隐私政策》和《用户协议》内容，我们将严格按照前述政策，为您提供更好的服务。如您同意该隐私政策，请点击'同意'开始使用我们的产品及服务。");
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Making the highlight transparent keeps the tapped title from staying tinted
                // after the web page returns.
                contentView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                openWebPage(1);
            }
        };
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                contentView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                openWebPage(2);
            }
        };
        // Offsets are fixed character indices into the string above, end exclusive, so 65–71 spans
        // six characters and 72–78 the next six; any edit to the text before or inside the two
        // titles has to move these numbers, or the links and colour land on the wrong words.
        spannableStringBuilder.setSpan(privacySpan, 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(agreementSpan, 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green2)), 65, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green2)), 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // are coloured but do nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableStringBuilder);
        configureWindow();
        return view;
    }


    public interface AuthDialogListener {
        void onAgree();
    }
}
