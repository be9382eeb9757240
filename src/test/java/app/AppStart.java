/*
 * Runs both screens end to end under Robolectric and prints what they show. Backend data is
 * published first because each activity asks for it in onCreate. After each launch or tap, the
 * main looper is idled so that queued UI work finishes before views are read. The chat half votes
 * for the second option and prints the rows again, and the payment half taps the first featured
 * coupon and prints the toast that follows.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.R;

import backend.ChatBackend;
import backend.DiscountBackend;

import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.model.DialogPaymentModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import screens.PaymentHost;

/**
 * Starts the app as its host does (mvn -B -q test -Dtest=AppStart): the course staff publish a poll
 * and coupons, Robolectric launches each screen, and this prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ChatBackend.INSTANCE.publishPoll("physics-101", "Which topic should we revise on Friday?",
                List.of("Kinematics", "Optics", "Thermodynamics"), "single_correct", null, "1", false, 5000L);
        FolderCourseChatActivity chat = Robolectric.buildActivity(FolderCourseChatActivity.class,
                new Intent().putExtra(FolderCourseChatActivity.CHAT_ROOM_ID, "physics-101")).setup().get();
        RecyclerView options = chat.findViewById(R.id.poll_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Chat room physics-101, poll: " + ((TextView) chat.findViewById(R.id.poll_title)).getText());
        printRows(options);
        // The tap goes through PollOptionAdapter's click rule, which votes for index 1 only if the
        // current selection allows it. The second printout shows whether the row became selected.
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("After voting for the second option:");
        printRows(options);

        // Both coupons are flagged true, have type 1 and name course-7, which is the item the
        // payment screen opens, so both should be listed.
        DiscountBackend.addCoupon("WELCOME50", 50, true, 1, "course-7");
        DiscountBackend.addCoupon("FRIDAY20", 20, true, 1, "course-7");
        PaymentHost payment = Robolectric.buildActivity(PaymentHost.class, new Intent().putExtra(PaymentHost.PAYMENT_MODEL,
                new DialogPaymentModel(DialogPaymentModel.ItemType.COURSE, "course-7"))).setup().get();
        RecyclerView discounts = payment.findViewById(R.id.featured_discount_list);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Payment for course-7, featured discounts:");
        // getChildCount counts only the rows attached after layout, which here covers both
        // coupons.
        for (int i = 0; i < discounts.getChildCount(); i++) {
            System.out.println("  [" + ((TextView) discounts.getChildAt(i).findViewById(R.id.coupon_text)).getText() + "]");
        }
        discounts.getChildAt(0).performClick();
        System.out.println("After tapping the first: " + ShadowToast.getTextOfLatestToast());
    }

    /** Each option with its share; "*" marks the user's choice. */
    private static void printRows(RecyclerView options) {
        // Rows are read from the RecyclerView's attached children, so only options that have been
        // laid out are printed.
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            System.out.println((row.isSelected() ? "* " : "  ") + ((TextView) row.findViewById(R.id.option_text)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.option_share)).getText());
        }
    }
}
