/*
 * Exercises FeaturedDiscountBinding in each role the code gives it. These are the listener behind
 * the payment screen's discount list, the view binding for several layouts, a builder of OkHttp
 * requests, and the download DAO with five slots. Payment tests seed DiscountBackend, launch
 * PaymentHost under Robolectric and read toasts through ShadowToast. Layout tests delete views to
 * check the error that each bind throws.
 */
package app.discount.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.R;

import backend.DiscountBackend;

import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.FeaturedDiscountDataModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.tonyodev.fetch2.database.DownloadDatabase_Impl;

import common.DatabaseAdapter;

import java.util.List;
import java.util.function.Function;

import listeners.ApplyDiscountListener;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import screens.PaymentHost;

@RunWith(RobolectricTestRunner.class)
public class FeaturedDiscountBindingTest {
    /**
     * COURSE's key 1 reaches the backend as "1", so coupons added with type 1 for course-7 fit
     * this item.
     */
    private static final DialogPaymentModel COURSE = new DialogPaymentModel(DialogPaymentModel.ItemType.COURSE, "course-7");

    /**
     * setup() takes the activity through create, start and resume, and the idle lets queued layout
     * run so the list's children exist before they are read.
     */
    private static PaymentHost launch(DialogPaymentModel item) {
        PaymentHost host = Robolectric.buildActivity(PaymentHost.class,
                new Intent().putExtra(PaymentHost.PAYMENT_MODEL, item)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void paymentScreenShowsTheItemsFeaturedDiscountsAndHidesAnEmptyList() {
        // Of these four coupons for course-7, only the two flagged true with type 1 should show,
        // in the order they were added. HIDDEN is unflagged and TESTS is for type 2, while SAVE20
        // also naming course-8 does not keep it out.
        DiscountBackend.addCoupon("SAVE50", 50, true, 1, "course-7");
        DiscountBackend.addCoupon("SAVE20", 20, true, 1, "course-7", "course-8");
        DiscountBackend.addCoupon("HIDDEN", 10, false, 1, "course-7");
        DiscountBackend.addCoupon("TESTS", 10, true, 2, "course-7");
        RecyclerView list = launch(COURSE).findViewById(R.id.featured_discount_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("SAVE20", ((TextView) list.getChildAt(1).findViewById(R.id.coupon_text)).getText().toString());

        // course-9 has no coupon, so the listener receives an empty list and sets the RecyclerView
        // to GONE.
        RecyclerView none = launch(new DialogPaymentModel(DialogPaymentModel.ItemType.COURSE, "course-9"))
                .findViewById(R.id.featured_discount_list);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void tappingADiscountAppliesItsCouponAndARefusalShowsTheReason() {
        DiscountBackend.addCoupon("SAVE50", 50, true, 1, "course-7");
        DiscountBackend.addCoupon("OTHER", 30, true, 1, "course-8");
        PaymentHost host = launch(COURSE);
        ((RecyclerView) host.findViewById(R.id.featured_discount_list)).getChildAt(0).performClick();
        // The tap passes through the adapter, FeaturedDiscountBinding.discountOnClick and
        // CustomPaymentViewModel.applyDiscount, and ends in PaymentHost's applied toast.
        assertEquals("Coupon SAVE50 applied: 50 off", ShadowToast.getTextOfLatestToast());

        // This listener has no view binding, which shows that a tap needs only the view model, the
        // host and the item.
        FeaturedDiscountBinding listener = new FeaturedDiscountBinding(null, host, new CustomPaymentViewModel(), host, COURSE);
        // OTHER exists but fits only course-8, so the backend's IllegalArgumentException message
        // becomes the refusal reason.
        listener.discountOnClick(new FeaturedDiscountDataModel("OTHER"));
        assertEquals("Coupon OTHER refused: the coupon does not fit this item", ShadowToast.getTextOfLatestToast());
        // An unknown code is refused with a different reason.
        listener.discountOnClick(new FeaturedDiscountDataModel("NOPE"));
        assertEquals("Coupon NOPE refused: unknown coupon code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discountRequestCarriesTheCouponAndTheItem() {
        // A one-element array lets the anonymous subclass hand the request out, because locals it
        // captures must be effectively final.
        DiscountRequestModel[] sent = new DiscountRequestModel[1];
        // Overriding applyDiscount records the request without calling DiscountBackend, so the
        // null listener and the null host are never used.
        CustomPaymentViewModel viewModel = new CustomPaymentViewModel() {
            @Override
            public void applyDiscount(ApplyDiscountListener listener, DiscountRequestModel request) {
                sent[0] = request;
            }
        };
        DialogPaymentModel tests = new DialogPaymentModel(DialogPaymentModel.ItemType.TEST_SERIES, "series-3");
        new FeaturedDiscountBinding(null, null, viewModel, null, tests).discountOnClick(new FeaturedDiscountDataModel("SAVE50"));
        assertEquals("SAVE50", sent[0].couponCode);
        assertEquals("", sent[0].extraInfo);
        // TEST_SERIES's key 2 travels as the string "2".
        assertEquals("2", sent[0].itemType);
        assertEquals("series-3", sent[0].itemId);
    }

    /**
     * Each call launches a chat activity to supply the context, then inflates the layout with no
     * parent, which gives a fresh detached tree.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(Robolectric.buildActivity(FolderCourseChatActivity.class).setup().get()).inflate(layout, null, false);
    }

    /**
     * Detaches the view so that the bind method's lookup by id fails; the view must have a parent.
     */
    private static void remove(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * The bind must throw a NullPointerException whose message names the missing id by package, id
     * type and entry name.
     */
    private static void assertMissing(String name, View root, Function<View, FeaturedDiscountBinding> bind) {
        NullPointerException missing = assertThrows(NullPointerException.class, () -> bind.apply(root));
        assertEquals("Missing required view with ID: app.course:id/" + name, missing.getMessage());
    }

    @Test
    public void layoutsBindTheirViews() {
        // The fifth slot differs by layout: the entry's button, the card's coupon text, the fifth
        // payment option include, or a status include when the list layout is inflated.
        View entry = inflate(R.layout.discount_entry);
        assertSame(entry.findViewById(R.id.entry_button), FeaturedDiscountBinding.bind(entry).fifth);
        View card = inflate(R.layout.item_featured_discount);
        assertSame(card.findViewById(R.id.coupon_text), FeaturedDiscountBinding.bindCard(card).fifth);
        View options = inflate(R.layout.payment_options);
        // For the options layout, the fifth slot is a PaymentOptionBinding whose root is the
        // payment_option_5 include.
        assertSame(options.findViewById(R.id.payment_option_5), ((databinding.PaymentOptionBinding) FeaturedDiscountBinding.bindPaymentOptions(options).fifth).root);
        FeaturedDiscountBinding list = FeaturedDiscountBinding.inflate(LayoutInflater.from(entry.getContext()));
        assertTrue(list.fourth instanceof common.IncludeBinding);
        assertTrue(list.fifth instanceof layouts.StatusLayoutBinding);
    }

    @Test
    public void aMissingViewIsNamed() {
        View entry = inflate(R.layout.discount_entry);
        remove(entry.findViewById(R.id.entry_input));
        assertMissing("entry_input", entry, FeaturedDiscountBinding::bind);
        View card = inflate(R.layout.item_featured_discount);
        remove(card.findViewById(R.id.card_badge));
        assertMissing("card_badge", card, FeaturedDiscountBinding::bindCard);

        View options = inflate(R.layout.payment_options);
        // When a whole include is removed, the error names the include's own id.
        remove(options.findViewById(R.id.payment_option_3));
        assertMissing("payment_option_3", options, FeaturedDiscountBinding::bindPaymentOptions);
        // a missing child of each kind of include: the first, a middle one, the short fourth, the last
        int[][] includeAndChild = {{R.id.payment_option_1, R.id.option_text_4}, {R.id.payment_option_2, R.id.option_column_1},
                {R.id.payment_option_4, R.id.option_button_2}, {R.id.payment_option_5, R.id.option_row}};
        for (int[] missing : includeAndChild) {
            // A fresh tree is inflated each round, because the previous round removed a view.
            options = inflate(R.layout.payment_options);
            remove(options.findViewById(missing[0]).findViewById(missing[1]));
            assertMissing(options.getResources().getResourceEntryName(missing[1]), options, FeaturedDiscountBinding::bindPaymentOptions);
        }
    }

    @Test
    public void requestBuilderTurnsWebSocketUrlsIntoHttpAndKeepsTheUrlOnABadOne() {
        FeaturedDiscountBinding request = new FeaturedDiscountBinding();
        // Building with no URL set throws IllegalStateException.
        assertEquals("url == null", assertThrows(IllegalStateException.class, request::build).getMessage());
        // A ws scheme builds as http and a wss scheme as https, matched regardless of case.
        request.url("ws://chat.example/room");
        assertEquals("http://chat.example/room", request.build().url().toString());
        request.url("WSS://chat.example/room");
        assertEquals("https://chat.example/room", request.build().url().toString());
        // A URL that does not parse throws IllegalArgumentException and leaves the earlier URL in
        // place.
        assertThrows(IllegalArgumentException.class, () -> request.url("not a url"));
        assertEquals("https://chat.example/room", request.build().url().toString());
    }

    @Test
    public void requestBuilderHeaderRules() {
        FeaturedDiscountBinding request = new FeaturedDiscountBinding();
        request.url("https://pay.example/apply");
        // addHeader appends, so both Accept values stay in order; header then replaces every
        // Accept value with a single one.
        request.addHeader("Accept", "text/plain");
        request.addHeader("Accept", "application/json");
        assertEquals(List.of("text/plain", "application/json"), request.build().headers().values("Accept"));
        request.header("Accept", "text/html");
        assertEquals(List.of("text/html"), request.build().headers().values("Accept"));
        // A name containing a space, a value containing a line break and an empty name are each
        // rejected, and the headers stay as they were.
        assertThrows(IllegalArgumentException.class, () -> request.header("Bad Name", "x"));
        assertThrows(IllegalArgumentException.class, () -> request.header("Accept", "line\nbreak"));
        assertThrows(IllegalArgumentException.class, () -> request.addHeader("", "x"));
        assertEquals(List.of("text/html"), request.build().headers().values("Accept"));
    }

    @Test
    public void requestBuilderMethodRules() {
        FeaturedDiscountBinding request = new FeaturedDiscountBinding();
        request.url("https://pay.example/apply");
        // A null media type gives a one-byte body with no content type.
        RequestBody body = RequestBody.create(new byte[] {1}, null);
        request.method("POST", body);
        // PUT requires a body, HEAD refuses one and an empty method name is invalid; each failure
        // leaves POST and its body untouched.
        assertThrows(IllegalArgumentException.class, () -> request.method("PUT", null));
        assertThrows(IllegalArgumentException.class, () -> request.method("HEAD", body));
        assertThrows(IllegalArgumentException.class, () -> request.method("", null));
        Request built = request.build();
        assertEquals("POST", built.method());
        assertSame(body, built.body());
        // Switching to GET with no body clears the body that was set for POST.
        request.method("GET", null);
        assertNull(request.build().body());
    }

    @Test
    public void requestBuilderTags() {
        FeaturedDiscountBinding request = new FeaturedDiscountBinding();
        request.url("https://pay.example/apply");
        // Tags are keyed by class. A request that is already built keeps the tag it had, later
        // tags go only into later builds, and a null tag removes it.
        request.tag(String.class, "first");
        Request built = request.build();
        request.tag(String.class, "second");
        assertEquals("first", built.tag(String.class));
        assertEquals("second", request.build().tag(String.class));
        request.tag(String.class, null);
        assertNull(request.build().tag(String.class));
    }

    @Test
    public void downloadDaoHoldsItsParts() {
        DownloadDatabase_Impl database = new DownloadDatabase_Impl();
        FeaturedDiscountBinding dao = new FeaturedDiscountBinding(database);
        // Building the DAO on a database fills all five slots, with the database itself in the
        // first.
        assertSame(database, dao.first);
        // The entity adapter in the second slot points back at the DAO; the fourth and fifth slots
        // hold the same database, and the third holds a ValueConverter.
        assertSame(dao, ((DownloadEntityAdapter) dao.second).dao);
        assertSame(database, ((DatabaseAdapter) dao.fourth).database);
        assertSame(database, ((DownloadEntityUpdater) dao.fifth).database);
        assertTrue(dao.third instanceof converters.ValueConverter);
    }
}
