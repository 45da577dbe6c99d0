package com.zenrivio.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Region;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenrivio.android.debug.Tracer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Window manager wrapper that adds views with a shared, long-lived window token.
 */                                                                                
public class ToastWindowManager implements WindowManager { 
    /**
     * Window token of the zero-size view added by obtainToken. It is null until the first view is
     * added, and stays null if obtaining it failed.
     */
    private volatile IBinder token; 
    private View toastView;
    private static ToastWindowManager instance; 
    private final WindowManager windowManager; 
    /**
     * Views added through this manager, guarded by lock. The token is obtained when the list grows
     * to one and destroyed when it empties.
     */
    private List<View> viewHolders = new ArrayList<View>();
    private Context context;
    final Object lock = new Object();
    
    /**
     * Only the application context is kept, so the singleton holds no Activity.
     */
    private ToastWindowManager(Context app) {
    	windowManager = (WindowManager)app.getSystemService(Context.WINDOW_SERVICE);
    	context = app.getApplicationContext();
    }

    static WindowManager getWindowManager(ToastWindowManager manager) {
    	return manager.windowManager;
    }

    private int addViewHolder(View view) {
    	viewHolders.add(view);

    	return viewHolders.size();
    }

    private int removeViewHolder(View view) {
    	viewHolders.remove(view);

    	return viewHolders.size();
    }

    private boolean hasViewHolder(View view) { 
    	return viewHolders.indexOf(view) >= 0;
    }

    /**
     * Called with lock held. lock.wait releases it, so the handler thread can enter lock to
     * signal. The wait lasts 4000 ms at most; on timeout or failure the token is cleared.
     */
    private void obtainToken() {
    	if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
    		Tracer.d("ToastWindowManager", "getToken ");
    	}
    	// The token view is added and removed on this one thread, which is kept for the life of
    	// the manager.
    	if (handler == null) {
			HandlerThread thread = new HandlerThread("ToastTokenManager");
			thread.start();
			handler = new Handler(thread.getLooper());
		}

		View token = new View(context);
    	final View tokenView = token;
    	final AtomicBoolean  attached = new AtomicBoolean(false);

    	handler.post(new Runnable() {
    		public @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1) void run() {
    			WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
    			wmlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    			wmlp.format = PixelFormat.RGBA_8888;
    			wmlp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
    			wmlp.gravity = Gravity.LEFT | Gravity.TOP;
    			wmlp.width = 0;
    			wmlp.height = 0;
    			wmlp.x = 0;
    			wmlp.y = 0;
    			wmlp.windowAnimations = android.R.style.Animation;

    			try {
    				Field field;
    				// Set to the largest value when the field exists. Where it does not, the
    				// exception is ignored.
    				field = WindowManager.LayoutParams.class.getField("hideTimeoutMilliseconds");
    				field.setAccessible(true);
    				field.setLong(wmlp, Long.MAX_VALUE);
    			} catch (Exception e) {

    			}
    			
    			//add a view to generate a token
    			try {
					getWindowManager(ToastWindowManager.this).addView(tokenView, wmlp);
				} catch (Exception e) {
					if (Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
			    		Tracer.d("ToastWindowManager", "add view failed!");
			    	}
					// Signals on failure too, so the waiting caller stops early instead of waiting
					// the full 4000 ms. The token then stays null.
					synchronized (lock) {
		                attached.set(true);
		                lock.notifyAll();
					}
					return;
				}

    			tokenView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(View v) {
						if (Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
							if(v != null){
								Tracer.d("ToastWindowManager", "token is achieved！" + v.getWindowToken());
							}
							Tracer.d("ToastWindowManager", "the thread name is " + Thread.currentThread().getName());
    					}
						synchronized (lock) {
			                attached.set(true);
			                lock.notifyAll();
						}
					}

					@Override
					public void onViewDetachedFromWindow(View v) {
					}
    			});    			
    		}
    	});

    	long now = SystemClock.elapsedRealtime();
    	long max_waiting_time = 4000;
        synchronized (lock) {
            while (!attached.get()) {
                try {
                    lock.wait(max_waiting_time);
                } catch (InterruptedException e) {
                	
                }
                // Elapsed time is checked after every wakeup, including interrupts, which are
                // swallowed. The total wait therefore stays near 4000 ms at most.
                if ((SystemClock.elapsedRealtime() - now) >= max_waiting_time) {
                	break;
                }
            }
        }   
        //take exception handling if attached attribute is true but the token view doesn't have a window token.
        if(tokenView.getWindowToken() != null){
        	this.toastView = tokenView;
        	this.token = this.toastView.getWindowToken();
        }
        else{
        	destroyToken();
        }
    }
    
    private void destroyToken()
    {
    	try {
    		removeViewOnHandler(toastView);
		} catch (Exception e) {
			if (Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
				Tracer.d("ToastWindowManager", "destroyToken " + "remove the view failed", e);
			}
		}
		token = null;
		toastView = null;
    } 

    private void dumpViewHolders() { 
    	if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
    		StringBuilder stringBuilder = new StringBuilder();
    		stringBuilder.append("Memory leak information, view holders info:");
    		stringBuilder.append('\n');
    		stringBuilder.append("size is ");
    		stringBuilder.append(viewHolders.size());
    		stringBuilder.append('\n');
    		for (View item : viewHolders) {
    			stringBuilder.append(item.toString());
    			stringBuilder.append('\n');
    		}
    		Tracer.d("ToastWindowManager", stringBuilder.toString());
    	}
    } 

    static synchronized ToastWindowManager getInstance(Context app) {
    	if(instance == null) {
    		instance = new ToastWindowManager(app);
    	}
    	return instance;
    }

    /**
     * Params of other types are ignored. A view already held returns early. A failed add is rolled
     * back through removeView, which may release the token.
     */
    public void addView(View toastView, ViewGroup.LayoutParams layoutParams) { 
    	if(layoutParams instanceof WindowManager.LayoutParams) {
    		WindowManager.LayoutParams winLayoutParams = (WindowManager.LayoutParams) layoutParams;
    		
    		int nwViews = 1;
    		synchronized (lock) {
        		if(hasViewHolder(toastView)) {
        			if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
        	    		Tracer.d("ToastWindowManager", "the view is already added!");
        	    	}
        			return;
        		}
        		nwViews = addViewHolder(toastView);
        		if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
    	    		Tracer.d("ToastWindowManager", "add view of " + toastView);
    	    	}
        		dumpViewHolders();
        		if(nwViews == 1) {
        			obtainToken();
        		}
        	}
    		
    		// Overwrites any token and type the caller set.
    		winLayoutParams.token = this.token;
    		winLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    		
    		try {
    			windowManager.addView(toastView, winLayoutParams);
    		} catch (Exception e) {
    			if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
    				Tracer.d("ToastWindowManager", "add the view or get token failed", e);
    			}
    			
    			removeView(toastView); 
    		}
    	}

    	return;
    }

    public Display getDefaultDisplay() {
    	return windowManager.getDefaultDisplay();
    }

    public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
    	windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    public Region getCurrentImeTouchRegion() {
    	return windowManager.getCurrentImeTouchRegion();
    }

    public void removeView(View toastView) {
    	if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
			Tracer.d("ToastWindowManager", "remove view of " + toastView);
		}
    	try {
    		// Failures from the system are ignored, so the holder count still drops.
    		windowManager.removeView(toastView);
		} catch (Exception e) {
			
		}

    	synchronized (lock) {
    		if (hasViewHolder(toastView) && 
    				(removeViewHolder(toastView) == 0)) {
    			destroyToken();
    		}
    	}
    	
    	if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
			Tracer.d("ToastWindowManager", "the view holder size is " + viewHolders.size());
			dumpViewHolders();
		}
    }

    public void removeViewImmediate(View toastView) {
    	try {
    		windowManager.removeViewImmediate(toastView);
		} catch (Exception e) {

		}
    	synchronized (lock) {
    		if (hasViewHolder(toastView) && 
    				(removeViewHolder(toastView) == 0)) {
    			destroyToken();
    		}

    		dumpViewHolders();
    	}
    }

    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
    	if(params instanceof WindowManager.LayoutParams) {
    		WindowManager.LayoutParams winParams = (WindowManager.LayoutParams) params;
    		winParams.token = this.token;
    		winParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    		
    		try {
    			windowManager.updateViewLayout(view, params);
    		} catch (Exception e) {
    			if(Tracer.isLoggable("ToastWindowManager", Log.DEBUG)) {
    				Tracer.d("ToastWindowManager", "updateViewLayout failed", e);
    			}
    		}
    	}
    }  
    
    /**
     * Posted to the handler thread that added the token view, instead of running on the caller's
     * thread.
     */
    private void removeViewOnHandler(final View modalWindow) {
		handler.post(new Runnable() {
			public void run() {
				try {
					getWindowManager(ToastWindowManager.this).removeViewImmediate(modalWindow);
				} catch (Exception e) {
				}
			}
		});
    }
    private Handler handler;
}
