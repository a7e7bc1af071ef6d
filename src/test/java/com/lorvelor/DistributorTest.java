package com.lorvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvelor.cropper.CropImageActivity;
import com.lorvelor.distributor.AddRetailerActivity;
import com.lorvelor.distributor.RetailerListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class DistributorTest extends AppTest {

    /** Taps the home grid's tile of that name and starts the screen it opens. */
    static <T extends Activity> T tile(Activity home, String name, Class<T> type) throws InterruptedException {
        View tile = row(home.findViewById(R.id.dash_grid_view1), R.id.menu_tv_image_name, name);
        tile.performClick();
        return next(home, type);
    }

    /** The texts of that view in every row of the list, scrolling through it as a user does. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> all = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            all.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return all;
    }

    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row whose text view holds the text (waits for the rows). */
    static View row(RecyclerView list, int id, String text) throws InterruptedException {
        await("row " + text, () -> texts(list, id).contains(text));
        return item(list, texts(list, id).indexOf(text));
    }

    static void pick(Activity activity, int spinner, int position) throws InterruptedException {
        Spinner s = activity.findViewById(spinner);
        await("choices in spinner", () -> s.getCount() > position);
        s.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? "" : error.toString();
    }

    /** Taps the image button, picks the file in the crop screen, crops, and hands the result back. */
    static void cropImage(AddRetailerActivity form, int button, File picked) {
        tap(form, button);
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        CropImageActivity cropper = launch(CropImageActivity.class, crop.intent);
        ShadowActivity.IntentForResult get = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.getAction());
        shadowOf(cropper).receiveResult(get.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        if (!cropper.isFinishing()) {
            tap(cropper, R.id.btn_crop);
        }
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRetailerChecksTheFormInOrderRegistersAndListsTheRetailer() throws Exception {
        Activity home = login(DISTRIBUTOR, DISTRIBUTOR_PWD);
        AddRetailerActivity form = tile(home, "Add Retailer", AddRetailerActivity.class);
        String mobile = "8" + String.valueOf(System.nanoTime()).substring(0, 9);
        String name = "Retail " + mobile;

        tap(form, R.id.rl_addretailer);
        assertEquals("Enter Business name", error(form, R.id.edt_retailer_bussname));
        type(form, R.id.edt_retailer_bussname, name);
        type(form, R.id.edt_retailer_conperson, "Asha Rao");
        type(form, R.id.edt_retailer_email, "asha@");
        tap(form, R.id.rl_addretailer);
        assertEquals("Enter Valid Email Id", error(form, R.id.edt_retailer_email));
        type(form, R.id.edt_retailer_email, "asha@example.com");
        type(form, R.id.edt_retailer_mobile, mobile);
        type(form, R.id.edt_retailer_address, "1 Camp Road");
        tap(form, R.id.rl_addretailer);
        assertEquals("Select State", dialogMessage());
        pick(form, R.id.spin_state, 1);
        tap(form, R.id.rl_addretailer);
        assertEquals("Select City", dialogMessage());
        pick(form, R.id.spin_city, 2);
        assertEquals("Mumbai", ((Spinner) form.findViewById(R.id.spin_city)).getSelectedItem());
        pick(form, R.id.spin_distributstate, 1);
        type(form, R.id.edt_retailer_pin, "411001");
        type(form, R.id.edt_retailer_adharno, "123412341234");
        tap(form, R.id.rl_addretailer);
        assertEquals("Enter PAN Number", error(form, R.id.edt_retailer_panno));
        type(form, R.id.edt_retailer_panno, "ABCDE1234F");

        File image = new File(form.getCacheDir(), "aadhaar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        cropImage(form, R.id.btn_retailer_adharno, image);
        assertTrue(text(form, R.id.tv_retailer_adharno), text(form, R.id.tv_retailer_adharno).startsWith("file:"));
        cropImage(form, R.id.btn_retailer_panno, new File(form.getCacheDir(), "missing.png"));
        assertEquals("Cropping failed: ", snackbar(form));
        assertEquals("", text(form, R.id.tv_retailer_panno));

        tap(form, R.id.rl_addretailer);
        await("registered", () -> snackbar(form).startsWith("Retailer registered"));
        assertEquals("", text(form, R.id.edt_retailer_bussname));
        assertEquals(0, ((Spinner) form.findViewById(R.id.spin_state)).getSelectedItemPosition());

        RetailerListActivity list = tile(home, "List Retailer", RetailerListActivity.class);
        View added = row(list.findViewById(R.id.recycle_retailer), R.id.tv_business_name, name);
        assertEquals(mobile, ((TextView) added.findViewById(R.id.tv_mobile_no)).getText().toString());
        assertEquals("Mumbai", ((TextView) added.findViewById(R.id.tv_city)).getText().toString());
    }
}
