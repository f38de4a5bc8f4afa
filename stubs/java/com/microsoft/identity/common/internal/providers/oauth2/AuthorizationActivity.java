// Stand-in for MSAL's AuthorizationActivity (the B2C sign-in page can't be reached here; see README
// "Stand-ins"): a plain page naming the local account of stubs/msal/account.json, with a button that
// signs it in and one that cancels; back cancels too.
package com.microsoft.identity.common.internal.providers.oauth2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.microsoft.identity.client.PublicClientApplication;

public class AuthorizationActivity extends Activity {
    public static final String TAG = "AuthorizationActivity";
    public static final String EXTRA_REQUEST_ID = "msal_standin_request_id";
    public static final String EXTRA_SIGN_UP = "msal_standin_sign_up";
    public static final String EXTRA_USERNAME = "msal_standin_username";
    /** The user flow (B2C policy authority) that the page runs. */
    public static final String EXTRA_AUTHORITY = "msal_standin_authority";

    private int requestId;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        boolean signUp = getIntent().getBooleanExtra(EXTRA_SIGN_UP, false);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText(signUp ? "Sign up" : "Sign in");
        title.setTextSize(24);
        TextView account = new TextView(this);
        account.setText(getIntent().getStringExtra(EXTRA_USERNAME));
        Button signIn = new Button(this);
        signIn.setText(signUp ? "Create account" : "Sign in");
        signIn.setOnClickListener(v -> answer(true));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> answer(false));
        page.addView(title);
        page.addView(account);
        page.addView(signIn);
        page.addView(cancel);
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        answer(false);
    }

    private void answer(boolean signIn) {
        if (!answered) {
            answered = true;
            PublicClientApplication.completeInteractiveRequest(requestId, signIn);
        }
        finish();
    }
}
