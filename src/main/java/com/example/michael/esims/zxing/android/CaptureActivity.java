/*
 * Reads a barcode or QR code from a single camera photo. onCreate launches the camera app once.
 * onActivityResult takes the bitmap it returns and passes it to decode. The activity then
 * finishes, either with the decoded text and bitmap as extras or with no result set, so the caller
 * sees RESULT_CANCELED. decode runs ZXing's multi-format reader over the whole image.
 */
package com.example.michael.esims.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码：请相机拍一张照片，从中识别条码或二维码，
 * 识别成功时返回 RESULT_OK 及 codedContent（内容）、codedBitmap（照片）
 */
public class CaptureActivity extends Activity {
    /**
     * Request code for the camera intent; no other request is started here.
     */
    private static final int TAKE_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity with saved state is already waiting for the camera, so launching
        // again would open a second capture.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the camera app returns a small bitmap in the "data" extra; a
        // cancel, a null intent or missing extras all leave bitmap null.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        String content = bitmap == null ? null : decode(bitmap);
        if (content != null) {
            Intent intent = new Intent();
            intent.putExtra("codedContent", content);
            intent.putExtra("codedBitmap", bitmap);
            setResult(RESULT_OK, intent);
        } else if (resultCode == RESULT_OK) {
            Toast.makeText(this, "未识别到条码，请重新扫描！", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with stride width; a 160 x 120 photo gives 19200
        // entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy, which suits a single still image.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
