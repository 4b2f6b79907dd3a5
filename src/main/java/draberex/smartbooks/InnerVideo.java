/*
 * Plays a video link from the intent extras "videotype" and "link" in a WebView, and swaps the
 * WebView for a full-screen view whenever the page asks for one. onCreate builds the URL to load,
 * installs a chrome client and a view client, and loads it. The chrome client records the shown
 * full-screen view in mCustomView. The back key, onStop and hideCustomView read that field so full
 * screen is left before the activity goes back or stops. Pause and resume are passed on to the
 * WebView.
 */
package draberex.smartbooks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class InnerVideo extends Activity {
	
	private WebView webView;
	private myWebChromeClient mWebChromeClient;
	private myWebViewClient mWebViewClient;
	private View mCustomView;
	private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        setContentView(R.layout.inner_video);
        Bundle extras = getIntent().getExtras();
        String videoType = extras.getString("videotype");
        String video_url = extras.getString("link");
        // "V" links go through the player page, "S" web links are loaded as they are
        if(videoType.equals("V")){
     	   // Uri.encode keeps the link's own ?, = and spaces inside the single link parameter,
     	   // e.g. "a b?x=1" becomes "a%20b%3Fx%3D1".
     	   video_url = "https://books-server.example/iOS/index.php?link="+Uri.encode(video_url);
        }else if(!videoType.equals("S") || !isWebLink(video_url)){
     	   // Any other type, or an "S" link with no http/https scheme (such as "file:..." or a
     	   // bare path), ends as an empty string, so nothing from the extra is loaded.
     	   video_url = "";
        }
        customViewContainer = findViewById(R.id.customViewContainer);
        webView = findViewById(R.id.webView);
        mWebViewClient = new myWebViewClient();
        webView.setWebViewClient(mWebViewClient);
        
        mWebChromeClient = new myWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // Lets the page start playback without a tap, so the video can begin as soon as it loads.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setSaveFormData(true);
        webView.loadUrl(video_url);
        
	}
	
	/**
	 * True while a page-supplied full-screen view is shown; mCustomView is set in onShowCustomView
	 * and cleared only as the last step of onHideCustomView.
	 */
	public boolean inCustomView() {
        return (mCustomView != null);
    }

    private static boolean isWebLink(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
	
    /**
     * Goes through the chrome client so the view is removed and the page's callback is told, just
     * as when the page exits full screen itself.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }
    
   @Override
   protected void onPause() {
        super.onPause();
        webView.onPause();
   }
    
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
     
    @Override
    protected void onStop() {
        super.onStop();
        // Drops full screen once the activity is hidden, so the page gets its callback and the
        // WebView is visible again on return.
        if(inCustomView()) {
            hideCustomView();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // Back first leaves full screen, then steps back in the WebView history; only when neither
        // applies does the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            if ((mCustomView == null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Moves the page's full-screen view into customViewContainer and hides the WebView, and undoes
     * both on hide.
     */
    class myWebChromeClient extends WebChromeClient {
    	private Bitmap mDefaultVideoPoster;
    	private View mVideoProgressView;

    	@Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
        {
            // The orientation-taking variant ignores requestedOrientation and uses the
            // two-argument path.
            onShowCustomView(view,callback);
        }
    	
    	@Override
    	public void onShowCustomView(View view, CustomViewCallback callback) {

    	    // if a view already exists then immediately terminate the new one
    	    if (mCustomView != null) {
    	        callback.onCustomViewHidden();
    	        return;
    	    }

    	    mCustomView = view;
    	    //set webView to gone
    	    webView.setVisibility(View.GONE);
    	    customViewContainer.setVisibility(View.VISIBLE);
    	    customViewContainer.addView(view);
    	    // Kept so onHideCustomView can tell the page its view is gone.
    	    customViewCallback = callback;
    	}
    	
    	@Override
    	public View getVideoLoadingProgressView() {

    	    // Inflated once on first request, without a parent, and reused for later requests.
    	    if (mVideoProgressView == null) {
    	        LayoutInflater inflater = LayoutInflater.from(InnerVideo.this);
    	        mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
    	    }
    	    return mVideoProgressView;
    	}
    	
    	@Override
       public void onHideCustomView() {
           super.onHideCustomView();
           // Returning when nothing is shown makes repeat calls, such as from onStop after back
           // already left full screen, do nothing.
           if (mCustomView == null)
               return;
           webView.setVisibility(View.VISIBLE);
           customViewContainer.setVisibility(View.GONE);
           // Hide the custom view.
           mCustomView.setVisibility(View.GONE);   
           // Remove the custom view from its container.
           customViewContainer.removeView(mCustomView);
           customViewCallback.onCustomViewHidden();
           // Cleared last, so inCustomView stays true until the view has been removed and the page
           // told.
           mCustomView = null;
       }       
    }
    
    /**
     * Installing any client keeps link navigation inside this WebView; the override only returns
     * the default decision.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
           return super.shouldOverrideUrlLoading(view, url);
        }
    }
    
}
