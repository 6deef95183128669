/*
 * Robolectric tests for the share-text builders: class schedules, appointments, preformatted share
 * views and class objects, plus the common share intent. Each test builds an intent and compares
 * its EXTRA_TEXT. The expected strings therefore fix both the sentence templates and the Dates.kt
 * date and time formats under the test's default locale.
 */
package app.ui

import android.content.Intent
import com.galrelor.domain.ClassTypeObject
import com.weldaza.fma.model.ClassDescription
import com.weldaza.fma.model.ClassSchedule
import com.weldaza.fma.model.Location
import com.weldaza.fma.model.ScheduleItem
import com.weldaza.fma.model.SessionType
import com.weldaza.fma.util.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import share.ClassShareView
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ShareIntentsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val start = LocalDateTime.of(2026, 3, 5, 9, 30)

    /**
     * Reads the shared text back, or null when the intent carries none.
     */
    private val Intent.text get() = getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun classScheduleUsesVariantZoneAndTbdTemplate() {
        // The name holds HTML markup, but the expected text shows only Reformer, so the markup is
        // stripped before the name is used.
        val schedule = ClassSchedule(ClassDescription("<b>Reformer</b>"), Location("Main St"), start)
        // A scheduled time carries a zone name, EST here, from the variant's zone. The TBD copy
        // drops the time and uses the to-be-announced wording.
        assertEquals("Join me for Reformer at Main St on Mar 5, 2026 at 9:30 AM EST.",
            classScheduleShareIntent(ctx, schedule).text)
        assertEquals("Join me for Reformer at Main St on Mar 5, 2026, time to be announced.",
            classScheduleShareIntent(ctx, schedule.copy(isTbd = true)).text)
    }

    @Test
    fun appointmentDurationFallsBackToWholeScheduledMinutes() {
        // The end is 45 minutes 30 seconds after the start. With no default length the text shows
        // 45 min, so partial minutes are dropped.
        val item = ScheduleItem(SessionType("Private", null), Location("Studio"), start, start.plusSeconds(45 * 60 + 30))
        assertEquals("Book Private at Studio (45 min) on Mar 5, 2026 at 9:30 AM EST.",
            appointmentShareIntent(ctx, item, false).text)
        // A defaultTimeLength of 55 wins over the start-to-end span.
        assertEquals("Book Private at Studio (55 min) on Mar 5, 2026 at 9:30 AM EST.",
            appointmentShareIntent(ctx, item.copy(sessionType = SessionType("Private", 55)), false).text)
        // The booked template leaves the length out.
        assertEquals("I booked Private at Studio on Mar 5, 2026 at 9:30 AM EST.",
            appointmentShareIntent(ctx, item, true).text)
        // No start, end or default length: still shared, with no crash.
        assertTrue(appointmentShareIntent(ctx, item.copy(localStartDateTime = null, localEndDateTime = null), true)
            .text!!.startsWith("I booked Private at Studio on "))
    }

    @Test
    fun shareViewPicksTemplateByBookingAndTime() {
        // A null view still yields an intent, but one with no text.
        assertNull(classShareViewIntent(ctx, null).text)
        assertEquals("I booked Mat at Loft on Friday at 7:00 PM.",
            classShareViewIntent(ctx, ClassShareView("Mat", "Loft", "Friday", "7:00 PM", true)).text)
        // A time that is only a space counts as blank and selects the TBD template.
        assertEquals("Join me for Mat at Loft on Friday, time to be announced.",
            classShareViewIntent(ctx, ClassShareView("Mat", "Loft", "Friday", " ", false)).text)
    }

    @Test
    fun classObjectHasNoZoneAndHonoursBooking() {
        val cls = ClassTypeObject("Barre", com.galrelor.domain.Location("Loft"), start, isBooked = true)
        // Class objects are formatted without a zone name, unlike schedules and appointments.
        assertEquals("I booked Barre at Loft on Mar 5, 2026 at 9:30 AM.", classShareIntent(ctx, cls).text)
        assertEquals("Join me for Barre at Loft on Mar 5, 2026, time to be announced.",
            classShareIntent(ctx, cls.copy(isClassTimeTBD = true, isBooked = false)).text)
    }

    @Test
    fun shareIntentCarriesSubjectAndTracksEvent() {
        // EventTracker is process-wide and may already hold events, so only events added after
        // this count are compared.
        val before = EventTracker.getInstance().events.size
        val intent = createShareIntent(ctx, "Hello")
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        assertEquals("Hello", intent.text)
        // The subject extra is set alongside the text.
        assertEquals("Urban Spring Pilates", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // Exactly one Share event is recorded per createShareIntent call.
        assertEquals(listOf("Share"), EventTracker.getInstance().events.drop(before))
    }
}
