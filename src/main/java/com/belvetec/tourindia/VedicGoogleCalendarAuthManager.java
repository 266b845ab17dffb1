/*
 * Gets a Google account and an OAuth2 token for the calendar scope through the Android account
 * framework, and passes the result to a caller-supplied AuthHandler. One shared instance remembers
 * the chosen account and the last token, and doLogin either reuses them, invalidates and refetches
 * the token, or falls through to chooseAccount. chooseAccount takes the only account, the named
 * one, or the user's pick from a dialog. gotAccount then saves the name under
 * "selected_account_preference" and calls authorize, which requests the token asynchronously and
 * reports failures as handleAuth(null, null).
 */
package com.belvetec.tourindia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android2.auth.GoogleAccountManager;

import java.io.IOException;

public class VedicGoogleCalendarAuthManager
{
/**
 * Created lazily by getInstance, which does no locking, so the first call is expected to come from
 * a single thread.
 */
private static VedicGoogleCalendarAuthManager instance;
    
    /**
     * Last token received in the authorize callback; it is kept even when it is about to be
     * invalidated.
     */
    private String authToken;
    /**
     * Set only by gotAccount; once set, later doLogin calls for the same name skip account
     * selection.
     */
    private Account account;
    
    private VedicGoogleCalendarAuthManager() { }
    
    public static VedicGoogleCalendarAuthManager getInstance() 
    {
        if (instance == null) 
        {
        instance = new VedicGoogleCalendarAuthManager();
        }
        return instance;
    }

    public Account getAccount() 
    {
        return account;
    }
    
    public String getAuthToken() 
    {
        return authToken;
    }
    
    /**
     * Resolves which account name to use: the remembered account first, then the saved preference,
     * then an empty string, which chooseAccount treats as having no preference.
     */
    public void doLogin(boolean required, Activity context, AuthHandler handler) 
    {
        if (account != null) 
        {
            doLogin(account.name, required, context, handler);
        } 
        else 
        {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            String account = settings.getString("selected_account_preference", "");
            doLogin(account, required, context, handler);
        }
    }

    /**
     * The account name must not be null, or equals throws. A true required asks for a newly issued
     * token rather than the cached one.
     */
    public void doLogin(String account, boolean required, Activity context, AuthHandler handler)
    {
        if (this.account != null && account.equals(this.account.name))
        {
        // With a cached token and no refresh requested, the handler is called at once without
        // involving AccountManager.
        if (!required && authToken != null) 
        {
        handler.handleAuth(this.account, authToken);        
        }
        else 
        {
        // The cached token is invalidated here, so required is cleared to stop authorize from
        // invalidating the fresh token it fetches next.
        if (authToken != null && required) 
        {
        AccountManager accountManager = AccountManager.get(context);
        accountManager.invalidateAuthToken("com.google", authToken);
        required = false;
        }
        authorize(this.account, required, context, handler);
        }
        }
        else
        {
        // Reached when no account is remembered or the name differs; chooseAccount stores
        // whichever account it settles on.
        chooseAccount(account, required, context, handler);
        }
    }

    /**
     * When required is true, the first token returned is invalidated and the request is repeated
     * once with false, so the handler only ever receives a token from the second round.
     */
    private void authorize(Account account, boolean required, final Activity context, final AuthHandler handler)
    {
        final AccountManager accountManager = AccountManager.get(context);
        final boolean invalidate = required;
        final Account account1 = account;
        AccountManagerCallback<Bundle> callback = new AccountManagerCallback<Bundle>() 
        {
        
        public void run(AccountManagerFuture<Bundle> future)
        {
        Bundle bundle;

            try 
            {
                bundle = future.getResult();
                // When user consent is needed, the bundle holds an intent instead of a token. It
                // is launched with request code 0 and the handler is not called on this path.
                // Clearing FLAG_ACTIVITY_NEW_TASK lets the result come back to this activity.
                if (bundle.containsKey(AccountManager.KEY_INTENT)) 
                {
                Intent intent = (Intent) bundle.getParcelable(AccountManager.KEY_INTENT);
                intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivityForResult(intent, 0);
                }
                else if (bundle.containsKey(AccountManager.KEY_AUTHTOKEN)) 
                {
                	Log.e("Meeting Scheduler", "Got auth token: " + invalidate);
                	authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
                	if (invalidate) 
                	{
                	accountManager.invalidateAuthToken("com.google", authToken);
                	// The recursion is at most one level deep because false is passed.
                	authorize(account1, false, context, handler);
                	}
                	else 
                	{
                	handler.handleAuth(account1, authToken);
                	}
                }
            } 
            catch (OperationCanceledException e) 
            {
            	// All three failure kinds reach the handler the same way, as a null account and
            	// null token.
            	Log.e("Meeting Scheduler", "Operation Canceled", e);
            	handler.handleAuth(null, null);
            } 
            catch (IOException e) 
            {
            	Log.e("Meeting Scheduler", "IOException", e);
            	handler.handleAuth(null, null);
            } 
            catch (AuthenticatorException e) 
            {
            	Log.e("Meeting Scheduler", "Authentication Failed", e);
            	handler.handleAuth(null, null);
            }
        }
        };
        // notifyAuthFailure true makes the bundle carry KEY_INTENT when consent is missing. The
        // null handler means the callback runs on the main thread.
        accountManager.getAuthToken(account, "oauth2:https://www.googleapis.com/auth/calendar", true, callback, null);
    }

    private void chooseAccount(String accountName, boolean required, final Activity activity, final AuthHandler handler) 
    {
        final GoogleAccountManager accountManager = new GoogleAccountManager(activity);
        final Account accounts[] = accountManager.getAccounts();
        final boolean invalidate = required;
        // With no accounts on the device, failure is reported immediately.
        if (accounts.length < 1) 
        {
        handler.handleAuth(null, null);
        } 
        else if (accounts.length == 1) 
        {
        // A single account is used whatever accountName says.
        gotAccount(accounts[0], invalidate, activity, handler);
        } 
        else 
        {
            // With several accounts and a name, gotAccount runs for each account whose name
            // matches. If none matches, neither gotAccount nor the handler is called.
            if (accountName != null && accountName.length() > 0) 
            {
            for (Account account : accounts) 
            {
            if (account.name.equals(accountName)) 
            {
            gotAccount(account, invalidate, activity, handler);
                    }
                }
            } 
            else 
            {
            	Log.e("Meeting Scheduler", "Multiple matching accounts found.");

                String titlestring = "Tour India";
                int numAccounts = accounts.length;
                String[] names = new String[numAccounts];
                for (int i = 0; i < numAccounts; i++) 
                	{
                    names[i] = accounts[i].name;
                	}

                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Use app title as dialog title
                builder.setTitle(titlestring);
                builder.setItems(names, new DialogInterface.OnClickListener() 
                {
                public void onClick(DialogInterface dialog, int which)
                {
                // names was filled in the same order as accounts, so which indexes the tapped
                // account directly.
                gotAccount(accounts[which], invalidate, activity, handler);
                }
                });


                builder.setOnCancelListener(new DialogInterface.OnCancelListener() 
                {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                	// Dismissing the dialog without a choice is reported as failure.
                	handler.handleAuth(null, null);
                }
                });


                builder.show();
            }
        }
    }

    /**
     * The name is saved so a later doLogin with no remembered account can find it. commit writes
     * synchronously before authorization starts.
     */
    private void gotAccount(Account account, boolean required, Activity activity, AuthHandler callback) 
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("selected_account_preference", account.name);
        editor.commit();
        
        this.account = account;
        authorize(account, required, activity, callback);
    }

    /**
     * Receives the account and token on success, or both as null on failure or cancellation.
     */
    public interface AuthHandler 
    {
    void handleAuth(Account account, String authToken);
    }

}
