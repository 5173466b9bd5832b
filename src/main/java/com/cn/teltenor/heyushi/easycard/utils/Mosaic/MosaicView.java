/*
 * Keeps the loaded picture in src and paints an editable copy in out, while marked records which
 * square cells of the picture are covered. A touch is mapped from view to picture coordinates
 * through the inverse of the fit-to-view matrix built in onDraw. touch then flips a 3x3 block of
 * cells, and drawCell repaints each changed cell on out. Only cells whose state changes are
 * repainted.
 */
package com.cn.teltenor.heyushi.easycard.utils.Mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cn.teltenor.heyushi.easycard.utils.Tools;

import java.io.File;
import java.util.Arrays;

/**
 * 马赛克编辑：显示图片，手指划过处打上马赛克（擦除模式下恢复原图），save() 保存结果
 */
public class MosaicView extends View {

    private Bitmap src;          // 原图
    private Bitmap out;          // 显示/保存的结果
    private Canvas outCanvas;
    private boolean[][] marked;  // [行][列] 已打码的格子
    private int cell;            // 格子边长（图片像素）
    private boolean erase;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint cellPaint = new Paint();

    public MosaicView(Context context) {
        super(context);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 载入要编辑的图片
    public void setSrcPath(String path) {
        Bitmap bitmap = Tools.revitionImageSize(path);
        // An unreadable path leaves the current picture and its marks unchanged.
        if (bitmap == null) {
            return;
        }
        src = bitmap;
        // A cell's side is one fortieth of the picture's longer side, but at least 8 pixels. A
        // 1280x960 picture gets 32-pixel cells in a 30x40 grid; a 200x100 picture gets 8-pixel
        // cells in a 13x25 grid.
        cell = Math.max(8, Math.max(src.getWidth(), src.getHeight()) / 40);
        marked = new boolean[(src.getHeight() + cell - 1) / cell][(src.getWidth() + cell - 1) / cell];
        clear();
    }

    // true：划过处恢复原图；false：划过处打码
    public void setErase(boolean erase) {
        this.erase = erase;
    }

    // 去掉全部马赛克
    public void clear() {
        if (src == null) {
            return;
        }
        for (boolean[] row : marked) {
            Arrays.fill(row, false);
        }
        // out is a fresh mutable copy, so painting never changes src, and uncovered cells can be
        // copied back from src.
        out = src.copy(Bitmap.Config.ARGB_8888, true);
        outCanvas = new Canvas(out);
        invalidate();
    }

    // 保存打码后的图片，返回路径；没有打码（或没有图片）时返回 null
    public String save() {
        // Nothing is saved when no picture is loaded or no cell is covered; in both cases the
        // caller gets null.
        if (out == null || !hasMosaic()) {
            return null;
        }
        String name = AADate.getDateStrName();
        AACom.saveChoiceImage(AACommon.getCacheFilesPath(), name, out);
        return AACommon.getCacheFilesPath() + File.separator + name;
    }

    private boolean hasMosaic() {
        for (boolean[] row : marked) {
            for (boolean m : row) {
                if (m) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (out == null) {
            return;
        }
        // Fit-center: the smaller ratio keeps the whole picture visible, and the translation
        // centres it. A 1000x500 picture in a 500x500 view gets scale 0.5 and a 125-pixel top
        // offset.
        float scale = Math.min((float) getWidth() / out.getWidth(), (float) getHeight() / out.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - out.getWidth() * scale) / 2, (getHeight() - out.getHeight() * scale) / 2);
        // The inverse is refreshed on every draw because onTouchEvent maps through it; before the
        // first draw it is still the identity.
        matrix.invert(inverse);
        canvas.drawBitmap(out, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (out == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            // The cast applies before the division, so picture x 70 with 32-pixel cells falls in
            // column 2.
            touch((int) p[0] / cell, (int) p[1] / cell);
            invalidate();
        }
        return true;
    }

    // 以触点所在格为中心的 3x3 格
    private void touch(int col, int row) {
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = col - 1; c <= col + 1; c++) {
                // marked[r][c] == erase picks only the cells that need flipping: unmarked ones
                // when marking, marked ones when erasing. Cells off the grid are skipped.
                if (r >= 0 && c >= 0 && r < marked.length && c < marked[0].length && marked[r][c] == erase) {
                    marked[r][c] = !erase;
                    drawCell(r, c);
                }
            }
        }
    }

    private void drawCell(int row, int col) {
        Rect rect = new Rect(col * cell, row * cell,
                Math.min((col + 1) * cell, src.getWidth()), Math.min((row + 1) * cell, src.getHeight()));
        if (marked[row][col]) {
            // A covered cell is filled with the colour of its centre pixel; an uncovered one gets
            // the same rectangle copied back from src.
            cellPaint.setColor(src.getPixel(rect.centerX(), rect.centerY()));
            outCanvas.drawRect(rect, cellPaint);
        } else {
            outCanvas.drawBitmap(src, rect, rect, null);
        }
    }
}
