/*
 * Builds a local Android notification from an in-app message that the messaging layer hands to
 * this template. handleMessage accepts only contexts named "notification" and passes them to
 * processMessage. processMessage downloads the optional "notification_image" on a background
 * thread before calling showNotification, or calls it directly when there is no image.
 * showNotification reads the title, message, tap action and a JSON array of buttons from the
 * context, and turns each action into an Intent through createIntent. The static factory supplies
 * the argument key sets that the getters report for this template.
 */
package com.zenrivio.bp.messaging.provider.moengage;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenrivio.bp.messaging.ICustomInAppMessageTemplate;
import com.zenrivio.bp.messaging.MessageContext;
import com.zenrivio.bp.messaging.internal.concurrency.MsgBackgroundWorker;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.utils.CommonUtils;
import com.zenrivio.bp.messaging.internal.utils.MsgNotificationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfHandledTemplate implements ICustomInAppMessageTemplate {
    public static final String NOTIFICATION_ACTION_SCREEN = "screen";
    public static final String NOTIFICATION_ACTION_DEEP_LINK = "deep_link";

    private static final String TAG = SelfHandledTemplate.class.getSimpleName();
    /**
     * Used for the notification service, the small icon, Class.forName-based intents and the
     * PendingIntents; the factory passes the caller's context straight through.
     */
    private Context context;

    private String name;
    private Map<String, String> messageArgs;
    private Map<String, String> messageActionArgs;


    public SelfHandledTemplate(final Context context, final String name, final Map<String, String> messageArgs, final Map<String, String> messageActionArgs) {
        this.context = context;
        this.name = name;
        this.messageArgs = messageArgs;
        this.messageActionArgs = messageActionArgs;
    }

    /**
     * Posts one notification built from the message; bmp may be null, in which case the
     * big-picture style is left out and only title and text are shown.
     */
    private void showNotification(final MessageContext msgContext, final Bitmap bmp) {
        final Map<String, String> msgArguments = msgContext.getArgs();
        final String title = msgArguments.get("title");
        final String message = msgArguments.get("message");

        final Map<String, String> msgActionArgs = msgContext.getActionArgs();
        final String action = msgActionArgs.get("notification_action");
        final String actionBtns = msgActionArgs.get("actionButtons");
        final String actionType = msgActionArgs.get("action_type");

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification goes to the channel with this fixed id, which must exist on Android 8
        // and later for it to be shown; setAutoCancel removes it once the user taps it.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "bp.msg.notification.channel")
                .setContentTitle(title)
                .setSmallIcon(MsgNotificationUtils.getNotificationSmallIcon(context))
                .setContentText(message)
                .setAutoCancel(true);

        if (bmp != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp));
        }

        // Checking whether actionButtons was passed
        if (CommonUtils.isValidString(actionBtns)) {
            try {
                final JSONArray actionButtons = new JSONArray(actionBtns);
                for (int i = 0; i < actionButtons.length(); ++i) {
                    final JSONObject btnObj = actionButtons.getJSONObject(i);
                    final String btnText = btnObj.getString("btn_text");
                    final String btnAction = btnObj.optString("btn_action");
                    final String type = btnObj.optString("action_type", "");
                    final Intent intent = createIntent(btnAction, type);

                    if (intent != null) {
                        final PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        builder.addAction(new NotificationCompat.Action.Builder(0, btnText, pi).build());
                    }
                }
            } catch (JSONException e) {
                Tracer.e(TAG, e.getMessage());
            }
        }

        // Checking whether notification had action
        final Intent intent = createIntent(action, actionType);

        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }

        // The id is constant, so each new notification from this template replaces one from it
        // that is still showing.
        notificationManager.notify(102, builder.build());
    }

    /**
     * Create a {@link Intent} to be used for a {@link PendingIntent} to initiate a action
     * An empty 'action_type' or 'deep_link' opens the action as a uri, 'screen' navigates to the named class
     *
     * @param action the target action to launch
     * @param type the type of intent used to describe the action
     *
     * @return {@link Intent} to be used in a {@link PendingIntent}
     */
    private Intent createIntent(final String action, final String type) {
        Intent intent = null;

        // A null or empty action yields null, which both callers treat as no action.
        if (TextUtils.isEmpty(action)) {
            return null;
        }

        if (TextUtils.isEmpty(type) || type.equals(NOTIFICATION_ACTION_DEEP_LINK)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
        } else if (type.equals(NOTIFICATION_ACTION_SCREEN)) {
            intent = new Intent();

            try {
                intent = new Intent(context, Class.forName(action));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (ClassNotFoundException e) {
                Tracer.e(TAG, e.getMessage());
                intent = null;
            }
        }

        // Any other type value falls through both branches and returns null.
        return intent;
    }

    /**
     * Download the payload and decode the output into a {@link Bitmap}
     *
     * @param imgUrl - the url for the bitmap
     *
     * @return {@link Bitmap} representing the url's payload
     */
    private Bitmap downloadBitmap(final String imgUrl) {
        InputStream inputStream = null;

        try {
            final URL url = new URL(imgUrl);
            // The connection is wrapped by Firebase Performance so the request is measured; a bad
            // URL, an HTTP error or an I/O failure is logged and yields null, and a body that
            // cannot be decoded makes decodeStream return null.
            final HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setDoInput(true);
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            final Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
            return myBitmap;
        } catch (Exception e) {
            Tracer.e(TAG, e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Tracer.e(TAG, e.getMessage());
                }
            }
        }

        return null;
    }

    private void processMessage(final MessageContext messageContext) {
        final String imgUrl = messageContext.getArgs().get("notification_image");
        // The download must stay off the main thread, so only the image case moves to
        // MsgBackgroundWorker; showNotification then runs on that worker thread as well.
        if (CommonUtils.isValidString(imgUrl)) {
            MsgBackgroundWorker.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bmp = downloadBitmap(imgUrl);
                    showNotification(messageContext, bmp);
                }
            });
        } else {
            showNotification(messageContext, null);
        }
    }

    /**
     * Return a {@link ICustomInAppMessageTemplate} that supports a notification based {@link ICustomInAppMessageTemplate}
     *
     * @param context - {@link Context} to get system services
     *
     * @return a {@link ICustomInAppMessageTemplate} that defines a notification based {@link ICustomInAppMessageTemplate}
     */
    public static ICustomInAppMessageTemplate getSelfHandledNotificationTemplate(final Context context) {
        // Each key is registered with an empty value; the keys are what getMessageArgs and
        // getMessageActionArgs expose for this template.
        final Map<String, String> msgArgs = new HashMap<>();
        msgArgs.put("title", "");
        msgArgs.put("message", "");
        msgArgs.put("notification_image", "");

        final Map<String, String> msgActionArgs = new HashMap<>();
        msgActionArgs.put("notification_action", "");
        msgActionArgs.put("action_type", "");
        msgActionArgs.put("actionButtons", "");

        // The name "notification" matches the case-insensitive check in handleMessage.
        final ICustomInAppMessageTemplate template = new SelfHandledTemplate(context, "notification", msgArgs, msgActionArgs);
        return template;
    }

    @Override
    public Map<String, String> getMessageActionArgs() {
        return messageActionArgs;
    }

    @Override
    public Map<String, String> getMessageArgs() {
        return messageArgs;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean handleMessage(final MessageContext messageContext) {

        // Messages with any other name are ignored here.
        if(messageContext.getName().equalsIgnoreCase("notification")) {
            processMessage(messageContext);
        }

        // Returns false in every case, including after a notification was posted.
        return false;
    }
}
