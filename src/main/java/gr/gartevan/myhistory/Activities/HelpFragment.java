package gr.gartevan.myhistory.Activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import gr.gartevan.myhistory.R;

import java.util.Locale;

/**
 * A simple {@link Fragment} subclass with a WebView showing
 * the MyHistory help page.
 */
public class HelpFragment extends Fragment {

    /**
     * getLanguage gives the lowercase language code. "el" and "es" get their own help page, and
     * any other language gets help.html.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_help, container, false);

        // Set the web view
        WebView mWebview = (WebView) view.findViewById(R.id.help_webview);
        // Get the web view settings instance
        WebSettings settings = mWebview.getSettings();

        // Enable java script in web view
        settings.setJavaScriptEnabled(true);

        // setAllowUniversalAccessFromFileURLs only exists from JELLY_BEAN on, so older versions
        // skip the call and keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Enable and setup FileURL access
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        // Greek language
        if (Locale.getDefault().getLanguage().equals("el")) {
            // Load help file from the assets
            mWebview.loadUrl("file:///android_asset/help-el.html");
        }
        // Spanish language
        else if (Locale.getDefault().getLanguage().equals("es")) {
            // Load help file from the assets
            mWebview.loadUrl("file:///android_asset/help-es.html");
        }
        // Default language english
        else {
            // Load help file from the assets
            mWebview.loadUrl("file:///android_asset/help.html");
        }

        return view;
    }

}
