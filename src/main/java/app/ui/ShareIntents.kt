/*
 * Builds plain-text share intents for classes and appointments. Each builder turns its model into
 * a name, a location, a date and a time, picks a localized string template, and hands the finished
 * message to createShareIntent. That last step records a "Share" event and wraps the text in an
 * ACTION_SEND intent whose subject is the app name. Class builders switch to a TBD template
 * without the time when the time is unknown or blank. Appointment sharing chooses between booked
 * and not-booked templates, and only the not-booked one adds a visit duration.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.text.Html
import com.weldaza.fma.model.ClassSchedule
import com.weldaza.fma.model.ScheduleItem
import com.weldaza.fma.util.EventTracker
import com.weldaza.urbanspringpilates.R
import com.galrelor.domain.ClassTypeObject
import config.AppVariant
import dates.datePattern
import dates.formatClassDate
import dates.formatClassTime
import dates.formatDate
import dates.formatTime
import share.ClassShareView
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

fun classScheduleShareIntent(ctx: Context, classSchedule: ClassSchedule): Intent {
    // Class names may carry HTML markup, so they are rendered to plain text before going into the
    // message.
    val className = Html.fromHtml(classSchedule.classDescription?.name).toString()
    val location = classSchedule.location?.name
    val date = classSchedule.startDateTime.formatDate(datePattern())
    // Only the time is formatted in the app variant's zone; the date call here is given the shared
    // pattern and no zone.
    val timezoneId = AppVariant.from(ctx).tzId
    val time = classSchedule.startDateTime.formatTime(timeZone = timezoneId)
    // A TBD class uses the template with one fewer placeholder and drops the time argument. This
    // builder only ever produces not-booked wording.
    val message = when{
        classSchedule.isTbd ->
                ctx.getString(R.string.share_class_not_booked_tbd, className, location, date)
        else -> ctx.getString(
            R.string.share_class_not_booked,
            className,
            location,
            date,
            time
        )
    }
    return createShareIntent(ctx, message)
}

fun appointmentShareIntent(ctx: Context, scheduleItem: ScheduleItem, isAppointmentBooked: Boolean): Intent {

    val session = scheduleItem.sessionType
    // A missing or zero default length falls back to the scheduled duration, when both times are known
    val defaultTimeLength = session?.defaultTimeLength?.toLong() ?: 0L
    // For example, a default length of 0 with a start of 9:00 and an end of 9:45 gives 45 minutes.
    // A default of 60 gives 60 whatever the times are. A default of 0 with either time missing
    // stays 0.
    val visitDurationMins = if (defaultTimeLength == 0L && scheduleItem.localStartDateTime != null && scheduleItem.localEndDateTime != null)
        ChronoUnit.MINUTES.between(scheduleItem.localStartDateTime, scheduleItem.localEndDateTime)
    else
        defaultTimeLength
    val visitDuration = ctx.getString(R.string.visit_duration_min, visitDurationMins)

    val timezoneId = AppVariant.from(ctx).tzId

    // A missing start is shared as the current time in the app variant's zone.
    val startDateTime = scheduleItem.localStartDateTime ?: LocalDateTime.now(ZoneId.of(timezoneId))

    val date = startDateTime.formatDate(datePattern())

    val time = startDateTime.formatTime(timeZone = timezoneId)

    // The booked template takes four arguments and no duration. The not-booked one puts the
    // duration before the date and time, so the argument order must match each string resource.
    val message = if (isAppointmentBooked)
        String.format(
            ctx.getString(R.string.share_booked_appointment),
            scheduleItem.sessionType?.name,
            scheduleItem.location?.name,
            date,
            time,
        )
    else {
        String.format(
            ctx.getString(R.string.share_not_booked_appointment),
            scheduleItem.sessionType?.name,
            scheduleItem.location?.name,
            visitDuration,
            date,
            time
        )
    }

    return createShareIntent(ctx, message)
}

fun classShareViewIntent(ctx: Context, classShareView: ClassShareView?): Intent {
    // When classShareView is null, the message stays null and the intent is still built with a
    // null text extra.
    val message =
        classShareView?.let { view ->
            when {
                // A blank time, including an empty string, selects the TBD template. The booked
                // flag then picks booked or not-booked wording.
                view.time.isBlank() ->
                    ctx.getString(
                        if (view.isBooked) R.string.share_class_booked_tbd else R.string.share_class_not_booked_tbd,
                        view.className,
                        view.locationName,
                        view.date
                    )
                else -> ctx.getString(
                    if (view.isBooked) R.string.share_class_booked else R.string.share_class_not_booked,
                    view.className,
                    view.locationName,
                    view.date,
                    view.time
                )
            }
        }
    return createShareIntent(ctx, message)
}

fun classShareIntent(ctx: Context, classTypeObject: ClassTypeObject): Intent {
    val className = Html.fromHtml(classTypeObject.name).toString()
    val location = classTypeObject.location.name
    // The class-specific date and time formatters are called here without the app variant's zone.
    val date = classTypeObject.startDateTime.formatClassDate(datePattern())
    val time = classTypeObject.startDateTime.formatClassTime()

    val message = when{
        classTypeObject.isClassTimeTBD ->
            ctx.getString(
                if (classTypeObject.isBooked) R.string.share_class_booked_tbd else R.string.share_class_not_booked_tbd,
                className,
                location,
                date
            )
        else -> ctx.getString(
            if (classTypeObject.isBooked) R.string.share_class_booked else R.string.share_class_not_booked,
            className,
            location,
            date,
            time
        )
    }

    return createShareIntent(ctx, message)
}

fun createShareIntent(ctx: Context, message: String?): Intent {
    // Each intent built through this function logs a "Share" event while it is being built,
    // whether or not the user goes on to share.
    EventTracker.getInstance().trackEvent("Share")
    return Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, message)
        putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.bma_app_name))
    }
}
