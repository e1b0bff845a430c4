package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows one bundled HTML page from the app's assets under its title, as ResourcesWebView does.
 * Each reference screen is a subclass that names its title and page.
 */
public abstract class PageView extends Activity
{
	private final String title;
	private final String page;

	public PageView(String title, String page)
	{
		this.title = title;
		this.page = page;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//Sets up the main layout Activity
		setContentView(R.layout.webview);

		TextView header = (TextView)findViewById(R.id.header);
		header.setText(title);

		WebView webView = (WebView)findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/" + page);
	}
}
