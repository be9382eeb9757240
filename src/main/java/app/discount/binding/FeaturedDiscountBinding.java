/*
 * Serves as one holder of five untyped slots that several unrelated roles share, each role casting
 * the slots to the types it needs. The static bind, bindCard, bindPaymentOptions and inflate
 * methods look up required child views and store them in the slots; if a view is absent they throw
 * NullPointerException naming its resource. The no-argument constructor starts an HTTP request
 * builder: url, method, header, addHeader and tag fill the slots, and build turns them into an
 * OkHttp Request. As a featured-discount listener, setFeaturedDiscounts shows a horizontal list,
 * and discountOnClick forwards a discount request to a view model. Because every role reuses the
 * same fields, a method works only on an instance set up by its own role's constructor or bind
 * method; otherwise its casts or calls fail.
 */
package app.discount.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.adapter.FeaturedDiscountAdapter;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.FeaturedDiscountDataModel;
import com.appx.core.utils.ListUtils;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.card.MaterialCardView;
import com.tonyodev.fetch2.database.DownloadDatabase_Impl;

import common.DatabaseAdapter;
import common.DatabaseStatement;
import common.IncludeBinding;
import common.TaggedViewPair;
import common.ViewPair;

import converters.ValueConverter;

import databinding.CustomPaymentBinding;
import databinding.PaymentOptionBinding;

import http.HttpMethods;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import layouts.StatusLayoutBinding;

import listeners.ApplyDiscountListener;
import listeners.FeaturedDiscountListener;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import screens.PaymentHost;

import text.StringConcat;

import views.FlaggedViewPair;

/**
 * Implements FeaturedDiscountListener so an instance can be handed to FeaturedDiscountAdapter as
 * its listener; only an instance whose slots hold the payment binding, host, view model, listener
 * and payment model can serve that role.
 */
public final class FeaturedDiscountBinding implements FeaturedDiscountListener {
    // Generic slots, filled in constructor order (first .. fifth) by each role of this class.
    public Object fifth;
    /**
     * Request role: the HTTP method, GET by default. Listener role: the PaymentHost that supplies
     * the Context for the list's layout manager.
     */
    public Object second;
    /**
     * Request role: the Headers.Builder. Listener role: the CustomPaymentViewModel that receives
     * applyDiscount. Database role: a ValueConverter.
     */
    public Object third;
    /**
     * Request role: the parsed HttpUrl, null until url is called. Listener role: the
     * CustomPaymentBinding holding the featured discount list. Binding roles: the root view.
     */
    public Object first;
    /**
     * Request role: the RequestBody, null when there is none. Listener role: the
     * ApplyDiscountListener passed along with each discount request.
     */
    public Object fourth;

    /**
     * The group argument is not stored; bindPaymentOptions passes the root there and puts the five
     * option bindings in first to fifth.
     */
    public FeaturedDiscountBinding(ViewGroup group, Object first, Object second, Object third, Object fourth,
            Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public static FeaturedDiscountBinding bind(View rootView) {
        // missingId is set to the id about to be looked up, so the throw at the end names the
        // first view that was found missing.
        int missingId = 2131362252;
        RelativeLayout relativeLayout = (RelativeLayout) m2.b_2.d(2131362252, rootView);
        if (relativeLayout != null) {
            missingId = 2131362537;
            EditText editText = (EditText) m2.b_2.d(2131362537, rootView);
            if (editText != null) {
                missingId = 2131363823;
                RecyclerView recyclerView = (RecyclerView) m2.b_2.d(2131363823, rootView);
                if (recyclerView != null) {
                    missingId = 2131364037;
                    Button button = (Button) m2.b_2.d(2131364037, rootView);
                    if (button != null) {
                        // Stores the root in first, followed by the relative layout, edit text,
                        // recycler view and button in second to fifth.
                        return new FeaturedDiscountBinding((RelativeLayout) rootView, relativeLayout, editText, recyclerView, button);
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public static FeaturedDiscountBinding bindCard(View rootView) {
        // This cast throws ClassCastException before any lookup if the root is not a
        // MaterialCardView.
        MaterialCardView cardView = (MaterialCardView) rootView;
        int missingId = 2131362199;
        // The ConstraintLayout is only tested for presence and is not kept.
        if ((ConstraintLayout) m2.b_2.d(2131362199, rootView) != null) {
            missingId = 2131362927;
            ImageView firstImage = (ImageView) m2.b_2.d(2131362927, rootView);
            if (firstImage != null) {
                missingId = 2131363015;
                ImageView secondImage = (ImageView) m2.b_2.d(2131363015, rootView);
                if (secondImage != null) {
                    missingId = 2131364643;
                    TextView textView = (TextView) m2.b_2.d(2131364643, rootView);
                    if (textView != null) {
                        // The card is stored in both first and second, followed by the two images
                        // and the text view.
                        return new FeaturedDiscountBinding(cardView, cardView, firstImage, secondImage, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    // Binds the five included payment-option layouts; each one is checked child by child.
    public static FeaturedDiscountBinding bindPaymentOptions(View rootView) {
        // missingId names an include view that is itself absent. A child missing inside an include
        // is reported through childId or rowId instead, and that name is resolved with that
        // include's own resources.
        int missingId = 2131364329;
        View option1 = m2.b_2.d(2131364329, rootView);
        // Breaking out of findIncludes means an include view was absent; the code after the block
        // then reports missingId against the root.
        findIncludes: {
            if (option1 != null) {
                int childId = 2131363127;
                if ((LinearLayout) m2.b_2.d(2131363127, option1) != null) {
                    int layoutId = 2131363132;
                    if ((LinearLayout) m2.b_2.d(2131363132, option1) != null) {
                        // From here the null test is inverted: a missing child sets childId and
                        // skips the rest of the chain, falling through to the throw that follows
                        // it.
                        if ((LinearLayout) m2.b_2.d(2131363137, option1) == null) {
                            childId = 2131363137;
                        } else if ((TextView) m2.b_2.d(2131363181, option1) != null) {
                            int rowId = 2131364316;
                            if ((RelativeLayout) m2.b_2.d(2131364316, option1) != null) {
                                if ((TextView) m2.b_2.d(2131364336, option1) == null) {
                                    childId = 2131364336;
                                } else if ((TextView) m2.b_2.d(2131364342, option1) == null) {
                                    childId = 2131364342;
                                } else if ((RecyclerView) m2.b_2.d(2131364346, option1) == null) {
                                    childId = 2131364346;
                                } else if ((LinearLayout) m2.b_2.d(2131364349, option1) == null) {
                                    childId = 2131364349;
                                } else {
                                    // The view under this id is the one kept in the option's
                                    // binding, together with the include root.
                                    View line1 = m2.b_2.d(2131364350, option1);
                                    if (line1 == null) {
                                        childId = 2131364350;
                                    } else if ((LinearLayout) m2.b_2.d(2131364403, option1) != null) {
                                        int buttonId = 2131364406;
                                        if ((Button) m2.b_2.d(2131364406, option1) != null) {
                                            if ((Button) m2.b_2.d(2131364407, option1) == null) {
                                                rowId = 2131364407;
                                                childId = rowId;
                                            } else {
                                                buttonId = 2131364594;
                                                if ((TextView) m2.b_2.d(2131364594, option1) != null) {
                                                    int labelId = 2131364595;
                                                    if ((TextView) m2.b_2.d(2131364595, option1) != null) {
                                                        buttonId = 2131364615;
                                                        if ((TextView) m2.b_2.d(2131364615, option1) == null) {
                                                            childId = buttonId;
                                                        } else {
                                                            labelId = 2131364621;
                                                            if ((TextView) m2.b_2.d(2131364621, option1) != null) {
                                                                buttonId = 2131364622;
                                                                if ((TextView) m2.b_2.d(2131364622, option1) != null) {
                                                                    // Option 1 is wrapped in a TaggedViewPair with the
                                                                    // flag false. Options 2 and 3 use ViewPair and
                                                                    // FlaggedViewPair, and options 4 and 5 use
                                                                    // PaymentOptionBinding.
                                                                    TaggedViewPair option1Binding = new TaggedViewPair(18,
                                                                            (RelativeLayout) option1, line1, false);
                                                                    // Each later include is checked only after every
                                                                    // earlier one has passed, so the first failure ends
                                                                    // the whole method.
                                                                    View option2 = m2.b_2.d(2131364330, rootView);
                                                                    if (option2 != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363127, option2) != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363132, option2) != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363137, option2) == null) {
                                    childId = 2131363137;
                                    } else if ((TextView) m2.b_2.d(2131363181, option2) != null) {
                                    if ((RelativeLayout) m2.b_2.d(2131364316, option2) != null) {
                                    if ((TextView) m2.b_2.d(2131364336, option2) == null) {
                                    childId = 2131364336;
                                    } else if ((TextView) m2.b_2.d(2131364342, option2) == null) {
                                    childId = 2131364342;
                                    } else if ((RecyclerView) m2.b_2.d(2131364346, option2) == null) {
                                    childId = 2131364346;
                                    } else if ((LinearLayout) m2.b_2.d(2131364349, option2) == null) {
                                    childId = 2131364349;
                                    } else {
                                    View line2 = m2.b_2.d(2131364350, option2);
                                    if (line2 == null) {
                                    childId = 2131364350;
                                    } else if ((LinearLayout) m2.b_2.d(2131364403, option2) != null) {
                                    if ((Button) m2.b_2.d(2131364406, option2) == null) {
                                    childId = 2131364406;
                                    } else if ((Button) m2.b_2.d(2131364407, option2) != null) {
                                    if ((TextView) m2.b_2.d(2131364594, option2) != null) {
                                    if ((TextView) m2.b_2.d(2131364595, option2) != null) {
                                    if ((TextView) m2.b_2.d(2131364615, option2) != null) {
                                    if ((TextView) m2.b_2.d(2131364621, option2) != null) {
                                    if ((TextView) m2.b_2.d(2131364622, option2) != null) {
                                    ViewPair option2Binding = new ViewPair(20, (RelativeLayout) option2, line2);
                                    View option3 = m2.b_2.d(2131364331, rootView);
                                    if (option3 != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363127, option3) != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363132, option3) != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363137, option3) == null) {
                                    childId = 2131363137;
                                    } else if ((TextView) m2.b_2.d(2131363181, option3) != null) {
                                    if ((RelativeLayout) m2.b_2.d(2131364316, option3) != null) {
                                    if ((TextView) m2.b_2.d(2131364336, option3) == null) {
                                    childId = 2131364336;
                                    } else if ((TextView) m2.b_2.d(2131364342, option3) == null) {
                                    childId = 2131364342;
                                    } else if ((RecyclerView) m2.b_2.d(2131364346, option3) == null) {
                                    childId = 2131364346;
                                    } else if ((LinearLayout) m2.b_2.d(2131364349, option3) == null) {
                                    childId = 2131364349;
                                    } else {
                                    View line3 = m2.b_2.d(2131364350, option3);
                                    if (line3 == null) {
                                    childId = 2131364350;
                                    } else if ((LinearLayout) m2.b_2.d(2131364403, option3) != null) {
                                    if ((Button) m2.b_2.d(2131364406, option3) == null) {
                                    childId = 2131364406;
                                    } else if ((Button) m2.b_2.d(2131364407, option3) != null) {
                                    if ((TextView) m2.b_2.d(2131364594, option3) != null) {
                                    if ((TextView) m2.b_2.d(2131364595, option3) != null) {
                                    if ((TextView) m2.b_2.d(2131364615, option3) != null) {
                                    if ((TextView) m2.b_2.d(2131364621, option3) != null) {
                                    if ((TextView) m2.b_2.d(2131364622, option3) != null) {
                                    FlaggedViewPair option3Binding = new FlaggedViewPair(19,
                                            (RelativeLayout) option3, line3, false);
                                    View option4 = m2.b_2.d(2131364332, rootView);
                                    if (option4 != null) {
                                    // Option 4 needs fewer children than the other options: the
                                    // four ids checked first on the others and the five text views
                                    // checked last are not looked up here.
                                    if ((RelativeLayout) m2.b_2.d(2131364316, option4) != null) {
                                    if ((TextView) m2.b_2.d(2131364336, option4) != null) {
                                    if ((TextView) m2.b_2.d(2131364342, option4) != null) {
                                    if ((RecyclerView) m2.b_2.d(2131364346, option4) != null) {
                                    if ((LinearLayout) m2.b_2.d(2131364349, option4) != null) {
                                    View line4 = m2.b_2.d(2131364350, option4);
                                    if (line4 != null) {
                                    if ((LinearLayout) m2.b_2.d(2131364403, option4) != null) {
                                    if ((Button) m2.b_2.d(2131364406, option4) != null) {
                                    if ((Button) m2.b_2.d(2131364407, option4) != null) {
                                    PaymentOptionBinding option4Binding = new PaymentOptionBinding((RelativeLayout) option4,
                                            line4);
                                    View option5 = m2.b_2.d(2131364333, rootView);
                                    if (option5 != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363127, option5) != null) {
                                    if ((LinearLayout) m2.b_2.d(2131363132, option5) != null) {
                                    childId = 2131363137;
                                    if ((LinearLayout) m2.b_2.d(2131363137, option5) != null) {
                                    layoutId = 2131363181;
                                    if ((TextView) m2.b_2.d(2131363181, option5) != null) {
                                    if ((RelativeLayout) m2.b_2.d(2131364316, option5) != null) {
                                    if ((TextView) m2.b_2.d(2131364336, option5) == null) {
                                    childId = 2131364336;
                                    } else if ((TextView) m2.b_2.d(2131364342, option5) == null) {
                                    childId = 2131364342;
                                    } else if ((RecyclerView) m2.b_2.d(2131364346, option5) == null) {
                                    childId = 2131364346;
                                    } else if ((LinearLayout) m2.b_2.d(2131364349, option5) == null) {
                                    childId = 2131364349;
                                    } else {
                                    childId = 2131364350;
                                    View line5 = m2.b_2.d(2131364350, option5);
                                    if (line5 != null) {
                                    rowId = 2131364403;
                                    if ((LinearLayout) m2.b_2.d(2131364403, option5) != null) {
                                    childId = 2131364406;
                                    if ((Button) m2.b_2.d(2131364406, option5) != null) {
                                    rowId = 2131364407;
                                    if ((Button) m2.b_2.d(2131364407, option5) != null) {
                                    childId = 2131364594;
                                    if ((TextView) m2.b_2.d(2131364594, option5) != null) {
                                    childId = 2131364595;
                                    if ((TextView) m2.b_2.d(2131364595, option5) != null) {
                                    childId = 2131364615;
                                    if ((TextView) m2.b_2.d(2131364615, option5) != null) {
                                    childId = 2131364621;
                                    if ((TextView) m2.b_2.d(2131364621, option5) != null) {
                                    childId = 2131364622;
                                    if ((TextView) m2.b_2.d(2131364622, option5) != null) {
                                    PaymentOptionBinding option5Binding = new PaymentOptionBinding((RelativeLayout) option5,
                                            line5);
                                    // Reached only when all five includes and every child checked
                                    // in them are present. The root goes to the ignored group
                                    // parameter, and options 1 to 5 go to first to fifth.
                                    return new FeaturedDiscountBinding((RelativeLayout) rootView, option1Binding,
                                            option2Binding, option3Binding, option4Binding, option5Binding);
                                    }
                                    }
                                    }
                                    }
                                    }
                                    } else {
                                    childId = rowId;
                                    }
                                    }
                                    } else {
                                    childId = rowId;
                                    }
                                    }
                                    }
                                    } else {
                                    childId = rowId;
                                    }
                                    } else {
                                    childId = layoutId;
                                    }
                                    }
                                    } else {
                                    childId = layoutId;
                                    }
                                    }
                                    // A child missing inside option 5 is named through option 5's
                                    // own resources.
                                    String resourceName = option5.getResources().getResourceName(childId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    // Reached when the option 5 include view itself is absent; its
                                    // id is reported after the labeled block.
                                    missingId = 2131364333;
                                    break findIncludes;
                                    }
                                    rowId = 2131364407;
                                    } else {
                                    rowId = 2131364406;
                                    }
                                    } else {
                                    rowId = 2131364403;
                                    }
                                    } else {
                                    rowId = 2131364350;
                                    }
                                    } else {
                                    rowId = 2131364349;
                                    }
                                    } else {
                                    rowId = 2131364346;
                                    }
                                    } else {
                                    rowId = 2131364342;
                                    }
                                    } else {
                                    rowId = 2131364336;
                                    }
                                    }
                                    String resourceName = option4.getResources().getResourceName(rowId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    // Reached when the option 4 include view itself is absent.
                                    missingId = 2131364332;
                                    break findIncludes;
                                    }
                                    childId = 2131364622;
                                    } else {
                                    childId = 2131364621;
                                    }
                                    } else {
                                    childId = 2131364615;
                                    }
                                    } else {
                                    childId = 2131364595;
                                    }
                                    } else {
                                    childId = 2131364594;
                                    }
                                    } else {
                                    rowId = 2131364407;
                                    childId = rowId;
                                    }
                                    } else {
                                    rowId = 2131364403;
                                    childId = rowId;
                                    }
                                    }
                                    } else {
                                    childId = rowId;
                                    }
                                    } else {
                                    layoutId = 2131363181;
                                    childId = layoutId;
                                    }
                                    } else {
                                    childId = layoutId;
                                    }
                                    }
                                    String resourceName = option3.getResources().getResourceName(childId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    // Reached when the option 3 include view itself is absent.
                                    missingId = 2131364331;
                                    break findIncludes;
                                    }
                                    childId = 2131364622;
                                    } else {
                                    childId = 2131364621;
                                    }
                                    } else {
                                    childId = 2131364615;
                                    }
                                    } else {
                                    childId = 2131364595;
                                    }
                                    } else {
                                    childId = 2131364594;
                                    }
                                    } else {
                                    rowId = 2131364407;
                                    childId = rowId;
                                    }
                                    } else {
                                    rowId = 2131364403;
                                    childId = rowId;
                                    }
                                    }
                                    } else {
                                    childId = rowId;
                                    }
                                    } else {
                                    layoutId = 2131363181;
                                    childId = layoutId;
                                    }
                                    } else {
                                    childId = layoutId;
                                    }
                                    }
                                                                        String resourceName = option2.getResources()
                                                                                .getResourceName(childId);
                                                                        throw new NullPointerException("Missing required view with ID: "
                                                                                .concat(resourceName));
                                                                    }
                                                                    // Reached when the option 2 include view itself is
                                                                    // absent.
                                                                    missingId = 2131364330;
                                                                    break findIncludes;
                                                                }
                                                                childId = buttonId;
                                                            } else {
                                                                childId = labelId;
                                                            }
                                                        }
                                                    } else {
                                                        childId = labelId;
                                                    }
                                                } else {
                                                    childId = buttonId;
                                                }
                                            }
                                        } else {
                                            childId = buttonId;
                                        }
                                    } else {
                                        rowId = 2131364403;
                                        childId = rowId;
                                    }
                                }
                            } else {
                                childId = rowId;
                            }
                        } else {
                            layoutId = 2131363181;
                            childId = layoutId;
                        }
                    } else {
                        childId = layoutId;
                    }
                }
                String resourceName = option1.getResources().getResourceName(childId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reports the absent include. If option 1 was missing, missingId still holds its starting
        // id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FeaturedDiscountBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent and is not attached, so the caller must add the
        // returned root to a view hierarchy.
        View inflate = layoutInflater.inflate(2131558901, null, false);
        int missingId = 2131362524;
        RecyclerView recyclerView = (RecyclerView) m2.b_2.d(2131362524, inflate);
        if (recyclerView != null) {
            missingId = 2131362531;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) m2.b_2.d(2131362531, inflate);
            if (swipeRefreshLayout != null) {
                missingId = 2131363417;
                View includeView = m2.b_2.d(2131363417, inflate);
                if (includeView != null) {
                    // The include and status views are each wrapped by their own binding class
                    // before being stored.
                    IncludeBinding includeBinding = IncludeBinding.bind(includeView);
                    missingId = 2131363431;
                    View statusView = m2.b_2.d(2131363431, inflate);
                    if (statusView != null) {
                        StatusLayoutBinding statusBinding = StatusLayoutBinding.bind(statusView);
                        // Slots are, in order: the root ConstraintLayout, the recycler view, the
                        // swipe-refresh layout, the include binding and the status binding.
                        return new FeaturedDiscountBinding((ConstraintLayout) inflate, recyclerView, swipeRefreshLayout, includeBinding, statusBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Appends a value without removing earlier ones, so calling it twice with one name keeps both
     * values, unlike header.
     */
    public void addHeader(String name, String value) {
        ((Headers.Builder) third).add(name, value);
    }

    @Override
    public void discountOnClick(FeaturedDiscountDataModel featuredDiscountDataModel) {
        // The coupon code is the only input taken from the clicked item. The item type, item id
        // and the model itself come from the DialogPaymentModel in fifth.
        String couponCode = featuredDiscountDataModel.getCouponCode();
        DialogPaymentModel paymentModel = (DialogPaymentModel) fifth;
        // The second argument is always an empty string here, and the item type key is turned into
        // text with String.valueOf; for example, a key of 3 becomes "3".
        DiscountRequestModel discountRequestModel = new DiscountRequestModel(couponCode, "",
                String.valueOf(paymentModel.getItemType().getKey()), paymentModel.getItemId(), paymentModel);
        ((CustomPaymentViewModel) third).applyDiscount((ApplyDiscountListener) fourth, discountRequestModel);
    }

    /**
     * Can be called more than once. Each call copies the current tags, so tags changed later do
     * not reach a Request that was already built, while the body object is passed as it is.
     */
    public Request build() {
        HttpUrl url = (HttpUrl) first;
        // url is the only field with no default; the method defaults to GET from the no-argument
        // constructor.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) second;
        // Headers are built from the builder when build is called, so headers added afterwards do
        // not appear in the returned Request.
        Headers headers = ((Headers.Builder) third).build();
        RequestBody body = (RequestBody) fourth;
        Map tags = (LinkedHashMap) fifth;
        Map immutableTags;
        // An empty tag map becomes the shared empty map and skips the copy.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            // The copy keeps the tags' insertion order and is wrapped so that it cannot be
            // changed.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return new Request(url, method, headers, body, immutableTags);
    }

    /**
     * Name and value are passed to the checks before the header builder is changed. removeAll(name)
     * runs before the value is added, so only that value remains stored for the name.
     */
    public void header(String name, String value) {
        Headers.Builder headers = (Headers.Builder) third;
        com.bumptech.glide.d_2.b(name);
        com.bumptech.glide.d_2.d(value, name);
        headers.removeAll(name);
        headers.addUnsafeNonAscii(name, value);
    }

    /**
     * All checks run before any slot changes, so a rejected call keeps the earlier method and
     * body. For example, method("POST", null) throws "must have a request body", while
     * method("GET", null) is accepted.
     */
    public void method(String method, RequestBody body) {
        // Only the length is checked, so a blank method such as " " passes this test.
        if (method.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (body == null) {
            // The comparisons are case-sensitive, so "post" with no body is not rejected by this
            // branch.
            if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                    || method.equals("REPORT")) {
                String message = StringConcat.concat("method ", method, " must have a request body.");
                throw new IllegalArgumentException(message);
            }
        } else if (!HttpMethods.permitsRequestBody(method)) {
            String message = StringConcat.concat("method ", method, " must not have a request body.");
            throw new IllegalArgumentException(message);
        }
        second = method;
        fourth = body;
    }

    /**
     * Keys are Class objects, so a second tag of the same type replaces the first, and a null tag
     * removes the entry for that type.
     */
    public void tag(Class type, Object tag) {
        if (tag == null) {
            ((LinkedHashMap) fifth).remove(type);
            return;
        }
        // An empty map is replaced by a new LinkedHashMap before the first entry is put.
        if (((LinkedHashMap) fifth).isEmpty()) {
            fifth = new LinkedHashMap<>();
        }
        Map tags = (LinkedHashMap) fifth;
        // type.cast throws ClassCastException when tag is not an instance of type, and that
        // happens before the map changes.
        Object value = type.cast(tag);
        Intrinsics.checkNotNull(value);
        tags.put(type, value);
    }

    public void url(String url) {
        if (StringsKt.startsWith(url, "ws:", true)) {
            url = "http:".concat(url.substring(3));
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            url = "https:".concat(url.substring(4));
        }
        // first is replaced only after the URL is parsed. A failure while parsing leaves the
        // previous URL in place.
        first = HttpUrl.get(url);
    }

    /**
     * A null or empty list hides the list view. Otherwise it is shown with a new adapter on every
     * call.
     */
    @Override
    public void setFeaturedDiscounts(List list) {
        // A null list counts the same as an empty one, so the checkNotNull below is reached only
        // with a non-null list.
        boolean empty = ListUtils.isNullOrEmpty(list);
        CustomPaymentBinding binding = (CustomPaymentBinding) first;
        if (!empty) {
            binding.featuredDiscountList.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(list);
            // Passes this instance to the adapter as a FeaturedDiscountListener. Its
            // discountOnClick reads the view model, listener and payment model from third, fourth
            // and fifth.
            FeaturedDiscountAdapter featuredDiscountAdapter = new FeaturedDiscountAdapter(this, list);
            RecyclerView recyclerView = binding.featuredDiscountList;
            // The layout manager's Context comes from the PaymentHost held in second.
            Context context = ((PaymentHost) second).context;
            // Not reversed, so discounts scroll sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(featuredDiscountAdapter);
            return;
        }
        binding.featuredDiscountList.setVisibility(View.GONE);
    }

    /**
     * Stores the five arguments unchanged. The bind methods use it, and so does the listener role.
     */
    public FeaturedDiscountBinding(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Database role: the database goes in first and a ValueConverter in third. The adapter in
     * second and the updater in fifth each receive this instance as well as the database.
     */
    public FeaturedDiscountBinding(DownloadDatabase_Impl database) {
        third = new ValueConverter(20);
        first = database;
        second = new DownloadEntityAdapter(this, database);
        fourth = new DatabaseAdapter(database, 1);
        fifth = new DownloadEntityUpdater(this, database);
        new DatabaseStatement(database, 16);
    }

    /**
     * Request-builder defaults: the method is GET, the tag map is empty and the header builder is
     * new. first stays null, so build throws until url is called, and the body in fourth starts
     * null.
     */
    public FeaturedDiscountBinding() {
        fifth = new LinkedHashMap<>();
        second = "GET";
        third = new Headers.Builder();
    }

    /**
     * Leaves all five slots null; the argument is not stored.
     */
    public FeaturedDiscountBinding(int variant) {}
}
