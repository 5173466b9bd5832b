// Stand-in for the aoma ImageSelector library (not served by any registry here): opens the system image picker and hands the chosen files' paths back under "select_result".
package com.aoma.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    /** The result reaches activity.onActivityResult under config's request code (1002 unless set). */
    public static void open(Activity activity, ImageConfig config) {
        PickFragment.pick(((FragmentActivity) activity).getSupportFragmentManager(), activity, config);
    }

    /** The result reaches fragment.onActivityResult under config's request code (1002 unless set). */
    public static void open(Fragment fragment, ImageConfig config) {
        PickFragment.pick(fragment.getActivity().getSupportFragmentManager(), fragment, config);
    }

    /**
     * Invisible helper that starts the system picker, turns the returned images into files and
     * passes their paths on. A cancelled pick is passed on as RESULT_CANCELED with no data.
     */
    public static class PickFragment extends Fragment {
        private Object target;
        private ImageConfig config;

        static void pick(FragmentManager fm, Object target, ImageConfig config) {
            PickFragment f = new PickFragment();
            f.target = target;
            f.config = config;
            fm.beginTransaction().add(f, PickFragment.class.getName()).commitNowAllowingStateLoss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxSize > 1);
            f.startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (config == null) {
                return;
            }
            Intent result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                ArrayList<String> paths = new ArrayList<>(config.pathList);
                try {
                    for (int i = 0; i < uris.size(); i++) {
                        paths.add(toFile(uris.get(i), i).getAbsolutePath());
                    }
                } catch (Exception e) {
                    resultCode = Activity.RESULT_CANCELED;
                }
                while (paths.size() > config.maxSize) {
                    paths.remove(0);
                }
                if (resultCode == Activity.RESULT_OK) {
                    result = new Intent().putStringArrayListExtra(EXTRA_RESULT, paths);
                }
            } else {
                resultCode = Activity.RESULT_CANCELED;
            }
            deliver(resultCode, result);
        }

        /** A file for the picked image: its own path for file: Uris, else a copy in the cache folder, cropped if asked. */
        private File toFile(Uri uri, int index) throws Exception {
            File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir();
            File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : new File(dir, "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
            if (!"file".equals(uri.getScheme())) {
                InputStream in = getActivity().getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
            }
            if (!config.crop) {
                return file;
            }
            Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath());
            int w = Math.min(src.getWidth(), src.getHeight() * config.aspectX / config.aspectY);
            int h = w * config.aspectY / config.aspectX;
            Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            File cropped = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(cropped);
            Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return cropped;
        }

        private void deliver(int resultCode, Intent result) {
            if (target instanceof Fragment) {
                ((Fragment) target).onActivityResult(config.requestCode, resultCode, result);
                return;
            }
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(target, config.requestCode, resultCode, result);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
