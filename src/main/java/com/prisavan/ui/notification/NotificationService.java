/*
 * Posts and removes Android system notifications for ride events. Each public method builds
 * PendingIntents with request code rideId.hashCode(): activity intents go to HomeActivity and
 * service intents go to NotificationHandleService. It then picks a builder variant layered on
 * getBaseBuilder, registers the channel on Oreo and later, and posts under tag rideId with id
 * rideId.hashCode(). Both new-ride methods also post a group summary under a fixed tag and id on
 * Nougat and later. hideNotification and onNotificationRemoved cancel that summary once it is the
 * only active notification. The system NotificationManager is fetched on first use and cached.
 */
package com.prisavan.ui.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.annimon.stream.Stream;
import com.prisavan.R;
import com.prisavan.data.entity.NotificationModel;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.data.mapper.NotificationModelMapper;
import com.prisavan.service.notificationHandle.NotificationHandleService;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.utils.AppConstants;
import com.prisavan.utils.AppUtils;

public class NotificationService implements INotificationManager {

    /**
     * Shared by every builder and by the channel; Android reads it as alternating off/on durations
     * in milliseconds, starting with a delay.
     */
    private static final long[] VIBRATION_PATTERN = {100, 200, 300, 400, 500, 400, 300, 200, 400};
    /**
     * The same id is passed to every builder and to the channel, so notifications on Oreo and
     * later land in the channel created by createChannel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";
    private static final String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
    /**
     * Used both as the group key that getBaseBuilder puts on every notification and as the tag of
     * the summary notification, which onNotificationRemoved and isGroup compare against.
     */
    private static final String NOTIFICATION_RIDE_GROUP = "NOTIFICATION_RIDE_GROUP";
    /**
     * Paired with NOTIFICATION_RIDE_GROUP as the tag and id of the summary; isGroup looks for
     * exactly this pair.
     */
    private static final int SUMMARY_GROUP_ID = 100;

    private final static String RIDE_MODEL_TAG = "ride";

    private Context mContext;

    /**
     * Filled lazily by getNotificationManager; read it only through that method, since it is null
     * until the first call.
     */
    private NotificationManager mNotificationManager;

    public NotificationService(Context context) {
        mContext = context;
    }

    @Override
    public void showNotification(NotificationModel model, String notificationState) {
        String rideId = model.getRideId();
        PendingIntent modelActivity = preparePendingActivity(model, AppConstants.EXTRA_MODEL, rideId.hashCode(),
                AppConstants.ACTION_FROM_SERVICE);
        PendingIntent rejectButton = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REJECT_RIDE);
        PendingIntent onDeleteIntent = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REMOVE_NOTIFICATION);
        NotificationCompat.Builder builder = getAvailableTypeBuilder(modelActivity, rejectButton, onDeleteIntent,
                model.getPlaceName());
        // Sound comes only from this call, because getBaseBuilder sets a null sound and the
        // channel is created with a null sound.
        AppUtils.playNotificationSound(mContext, R.raw.alert_ride_available);

        // Must run before build() so the channel exists on Oreo and later before the notification
        // is posted to it.
        createChannel(builder);
        notify(rideId, builder.build());

        // Posted after the child so the group has a summary; it reuses this ride's intents, so
        // tapping the summary opens the most recently posted ride.
        initGroup(getGroupBuilder(modelActivity, onDeleteIntent).build());
    }

    @Override
    public void showNotification(RideDetailsModel model, String notificationState) {
        NotificationModel notificationModel = NotificationModelMapper.mapFrom(model);
        String rideId = notificationModel.getRideId();
        PendingIntent modelActivity = preparePendingActivity(notificationModel, RIDE_MODEL_TAG, rideId.hashCode(),
                AppConstants.ACTION_GO_TO_REQUESTS_FRAGMENT);
        PendingIntent rejectButton = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REJECT_RIDE);
        PendingIntent onDeleteIntent = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REMOVE_NOTIFICATION);
        NotificationCompat.Builder builder = getAvailableTypeBuilder(modelActivity, rejectButton, onDeleteIntent,
                notificationModel.getPlaceName());

        createChannel(builder);
        notify(rideId, builder.build());

        initGroup(getGroupBuilder(modelActivity, onDeleteIntent).build());
    }

    @Override
    public void showNotificationCancelled(NotificationModel model, String notificationState) {
        String rideId = model.getRideId();
        PendingIntent modelActivity = preparePendingActivity(model, AppConstants.EXTRA_MODEL, rideId.hashCode(),
                AppConstants.ACTION_FROM_SERVICE);
        PendingIntent deleteIntent = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REMOVE_NOTIFICATION);
        NotificationCompat.Builder builder = getCancelTypeBuilder(modelActivity, deleteIntent,
                model.getCancelComment());
        AppUtils.playNotificationSound(mContext, R.raw.alert_ride_cancelled);

        createChannel(builder);
        notify(model.getRideId(), builder.build());
    }

    @Override
    public void showNotificationAccepted(String rideId, String notificationState) {
        AppUtils.playNotificationSound(mContext, R.raw.alert_ride_cancelled);

        PendingIntent modelActivity = preparePendingActivity(null, null, rideId.hashCode(),
                AppConstants.ACTION_FROM_SERVICE);
        PendingIntent deleteIntent = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REMOVE_NOTIFICATION);
        NotificationCompat.Builder builder = getAcceptedTypeBuilder(modelActivity, deleteIntent);

        createChannel(builder);
        notify(rideId, builder.build());
    }

    @Override
    public void startProgressNotification(String rideId) {
        PendingIntent onDeleteIntent = preparePendingService(rideId, rideId.hashCode(),
                AppConstants.ACTION_REMOVE_NOTIFICATION);
        NotificationCompat.Builder builder = getStartProgressBuilder(onDeleteIntent);
        notify(rideId, builder.build());
    }

    @Override
    public void stopProgressNotification(String rideId) {
        // Re-post under the same id so the progress notification is replaced by a finished one
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent onDeleteIntent = preparePendingService(rideId, rideId.hashCode(),
                    AppConstants.ACTION_REMOVE_NOTIFICATION);
            NotificationCompat.Builder builder = getFinishProgressBuilder(onDeleteIntent);
            notify(rideId, builder.build());
        } else {
            hideNotification(rideId);
        }
    }

    private void notify(String rideId, Notification notification) {
        // The tag and id together identify the notification; hideNotification cancels with the
        // same pair, so two rides whose ids share a hash code still stay distinct by tag.
        getNotificationManager().notify(rideId, rideId.hashCode(), notification);
    }

    private void initGroup(Notification notification) {
        // Group summaries are only posted from Nougat, where bundled notifications are supported.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getNotificationManager().notify(NOTIFICATION_RIDE_GROUP, SUMMARY_GROUP_ID, notification);
        }
    }

    @Override
    public void hideNotification(String tag) {
        if (tag == null) {
            getNotificationManager().cancelAll();
        } else {
            getNotificationManager().cancel(tag, tag.hashCode());
            hideGroupNotification();
        }
    }

    @Override
    public void onNotificationRemoved(String notificationTag) {
        // The equals call requires a non-null tag. The summary's own removal needs no follow-up;
        // any other removal may leave the summary standing alone.
        if (notificationTag.equals(NOTIFICATION_RIDE_GROUP)) {
            return;
        }

        hideGroupNotification();
    }

    private void hideGroupNotification() {
        // The summary is cancelled only when it is the single active notification. For example,
        // with one ride left, the active count is 2 and nothing happens; once that ride is gone,
        // the count is 1 and the summary is removed. Checking Nougat also covers the Marshmallow
        // requirement of getActiveNotifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActiveNotificationCount() == 1 && isGroup()) {
            getNotificationManager().cancel(NOTIFICATION_RIDE_GROUP, SUMMARY_GROUP_ID);
        }
    }

    private void createChannel(NotificationCompat.Builder builder) {
        // Creating a channel with an existing id is allowed on every post, and Android keeps the
        // user-visible settings of the channel it already has.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            getNotificationManager().createNotificationChannel(getNotificationChannel());
        }
    }

    /**
     * Two overloads exist because putExtra is chosen by the static type of the value: a model
     * here, a ride id string in the next one.
     */
    private Intent getIntent(Class clazz, String nameIntentKey, NotificationModel model, String actionString) {
        return getBaseIntent(clazz, actionString)
                .putExtra(nameIntentKey, model);
    }

    private Intent getIntent(Class clazz, String nameIntentKey, String rideId, String actionString) {
        return getBaseIntent(clazz, actionString)
                .putExtra(nameIntentKey, rideId);
    }

    private Intent getBaseIntent(Class clazz, String actionString) {
        // FLAG_ACTIVITY_SINGLE_TOP only matters for the activity intents: an existing HomeActivity
        // on top receives the intent instead of a new instance being started.
        return new Intent()
                .setClass(mContext, clazz)
                .setAction(actionString)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private PendingIntent preparePendingActivity(NotificationModel model, String nameIntentKey, int requestCode,
                                                 String actionString) {
        Intent actionIntent = getIntent(HomeActivity.class, nameIntentKey, model, actionString);
        return PendingIntent.getActivity(mContext, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent preparePendingService(String rideId, int requestCode, String actionString) {
        // The ride id travels under EXTRA_RIDE_ID; the action alone tells the service whether the
        // user rejected the ride or dismissed the notification.
        Intent actionIntent = getIntent(NotificationHandleService.class, AppConstants.EXTRA_RIDE_ID, rideId, actionString);
        return PendingIntent.getService(mContext, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private NotificationCompat.Builder getAvailableTypeBuilder(PendingIntent modelActivity,
                                                               PendingIntent rejectButton, PendingIntent onDeleteIntent,
                                                               String title) {

        // Both buttons use icon 0, so they show text only; "view request" opens HomeActivity and
        // "reject" goes to the service.
        return getBaseBuilder(onDeleteIntent)
                .setContentInfo(mContext.getString(R.string.new_request))
                .setSubText(mContext.getString(R.string.new_request))
                .setContentTitle(title)
                .setContentText(mContext.getString(R.string.new_requests_in_your_zone))
                .addAction(0, mContext.getString(R.string.view_request), modelActivity) //button action
                .addAction(0, mContext.getString(R.string.reject), rejectButton) //button action
                .setVibrate(VIBRATION_PATTERN);
    }

    private NotificationCompat.Builder getAcceptedTypeBuilder(PendingIntent modelActivity, PendingIntent onDeleteIntent) {
        return getBaseBuilder(onDeleteIntent)
                .setContentText(mContext.getString(R.string.got_trip))
                .setContentIntent(modelActivity)
                .setTimeoutAfter(30000)
                .setVibrate(VIBRATION_PATTERN);
    }

    private NotificationCompat.Builder getCancelTypeBuilder(PendingIntent modelActivity, PendingIntent onDeleteIntent,
                                                            String cancelInfo) {
        return getBaseBuilder(onDeleteIntent)
                .setSubText(mContext.getString(R.string.cancelled_request))
                .setContentText(cancelInfo)
                .setContentIntent(modelActivity)
                .setVibrate(VIBRATION_PATTERN);
    }

    private NotificationCompat.Builder getFinishProgressBuilder(PendingIntent onDeleteIntent) {
        // A 100 ms timeout dismisses the finished notice almost at once. A max of 0 with
        // indeterminate false removes the progress bar the start notice showed.
        return getBaseBuilder(onDeleteIntent)
                .setContentText(mContext.getString(R.string.successfully))
                .setTimeoutAfter(100)
                .setProgress(0, 10, false);
    }

    private NotificationCompat.Builder getStartProgressBuilder(PendingIntent onDeleteIntent) {
        // Indeterminate is true, so the bar animates and the 100 and 0 values are ignored.
        return getBaseBuilder(onDeleteIntent)
                .setContentText(mContext.getString(R.string.waiting))
                .setProgress(100, 0, true);
    }

    private NotificationCompat.Builder getGroupBuilder(PendingIntent modelActivity, PendingIntent onDeleteIntent) {
        // setOnlyAlertOnce keeps the summary, which is re-posted after every new ride, from
        // alerting again each time.
        return getBaseBuilder(onDeleteIntent)
                .setSubText(mContext.getString(R.string.review_trips))
                .setGroup(NOTIFICATION_RIDE_GROUP)
                .setContentIntent(modelActivity)
                .setGroupSummary(true)
                .setOnlyAlertOnce(true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private NotificationCompat.Builder getBaseBuilder(PendingIntent onDeleteIntent) {
        return new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round) //icon
                .setAutoCancel(true)
                .setSound(null) //triggering on API <26
                .setDeleteIntent(onDeleteIntent)
                .setGroup(NOTIFICATION_RIDE_GROUP)
                .setPriority(NotificationCompat.PRIORITY_MAX);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel getNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);

        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(VIBRATION_PATTERN);
        channel.setSound(null, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());

        return channel;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private int getActiveNotificationCount() {
        // Counts every active notification of this app, including the summary;
        // getActiveNotifications needs Marshmallow.
        return getNotificationManager().getActiveNotifications().length;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isGroup() {
        // True when the active notifications contain the summary, matched by SUMMARY_GROUP_ID and
        // the group tag.
        return Stream.of(getNotificationManager().getActiveNotifications()).filter(notification -> notification.getId
                () == SUMMARY_GROUP_ID && notification.getTag().equals(NOTIFICATION_RIDE_GROUP)).findFirst()
                .isPresent();
    }

    private NotificationManager getNotificationManager() {
        // Fetched on first use and kept for the life of this object, so the system service is
        // looked up once.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return mNotificationManager;
    }
}
