/*
 * Draws a page-curl effect: a shown bitmap is peeled back from one corner or edge, leaving a
 * folded flap of solid back colour. It can also animate the fold across the page and then tell a
 * listener it finished. setStyle, setShowBitmap or startTurn place the moving point A and the
 * fixed corner F through initAF, and initPath derives the other fold points from them. onDraw
 * rebuilds the bitmaps while isInit is false, clips the fore bitmap to pathA and draws the flap as
 * pathB minus pathA. While anim is set, it steps A along an elliptic track and invalidates again;
 * all geometry lives in shared MyPoint fields that these methods update.
 */
package com.plugin.game.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.common.script.R;

public class OverturnView extends View {

    /**
     * Style keys are compared with equals throughout; a string that matches none runs no style
     * branch, and isAnimStop then reports the animation as finished at once.
     */
    public final static String STYLE_TL = "tl";
    public final static String STYLE_TR = "tr";
    public final static String STYLE_BL = "bl";
    public final static String STYLE_BR = "br";
    public final static String STYLE_UP = "up";
    public final static String STYLE_DOWN = "down";

    /**
     * pathA outlines the part of the page that stays flat and pathB the folded flap; both are
     * rebuilt on every draw.
     */
    private Path pathA, pathB, pathNext;
    /**
     * A is the point the page corner has been dragged to and F is the page corner itself;
     * countPointBR or countPointTR derives the rest from them. Each starts at (-1,-1), the value
     * onDraw treats as having no fold.
     */
    private MyPoint A, B, C, D, E, F, G, H, I, J, K;
    private Paint pointPaint, bgPaint;


    private Bitmap bitmapFore, bitmapBack, bitmap;
    private Paint pathAPaint, paintAEdge;

    private Paint pathBPaint;
    private Canvas canvasBack;
    private int width, height;
    private boolean isInit = false;
    /**
     * The default style peels the bottom-right corner.
     */
    private String style = STYLE_BR;
    private boolean anim = false;
    /**
     * Target for the moving coordinate of A: an x value for corner styles and a y value for UP and
     * DOWN, set by initAF one page size past the far side.
     */
    private int animSx = 0;
    private Path screenP;
    private OnTurnListener listener;
    private boolean showStandAPoint = false;
    //动画速度,每次操作的间距
    private final static int SINGLE = 30;
    /**
     * Pixels A moves per frame; startTurn recomputes it from the requested duration.
     */
    private int singleOffset = SINGLE;

    public OverturnView(Context context) {
        this(context, null);
    }

    public OverturnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverturnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Paints and points are created once; pathBPaint's SRC_IN mode keeps flap pixels only
        // where the destination already has coverage.
        pointPaint = new Paint();
        pointPaint.setColor(Color.TRANSPARENT);
        pointPaint.setTextSize(30);
        pointPaint.setStrokeWidth(10);

        bgPaint = new Paint();
        bgPaint.setColor(Color.GREEN);

        A = new MyPoint();
        B = new MyPoint();
        C = new MyPoint();
        D = new MyPoint();
        E = new MyPoint();
        F = new MyPoint();
        G = new MyPoint();
        H = new MyPoint();
        I = new MyPoint();
        J = new MyPoint();
        K = new MyPoint();

        pathA = new Path();
        pathAPaint = new Paint();
        pathAPaint.setColor(getResources().getColor(R.color.home_main_bg));
        pathAPaint.setAntiAlias(true);

        paintAEdge = new Paint();
        paintAEdge.setColor(Color.parseColor("#d8d8d8"));
        paintAEdge.setAntiAlias(true);
        paintAEdge.setStrokeWidth(3);
        paintAEdge.setStyle(Paint.Style.STROKE);

        pathB = new Path();
        pathBPaint = new Paint();
        pathBPaint.setColor(getResources().getColor(com.plugin.game.R.color.page_turn_back));
        pathBPaint.setAntiAlias(true);
        pathBPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        pathNext = new Path();

        screenP = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width and height are refreshed only here, so methods called between draws (startTurn,
        // setStyle, initAF) see the size from the last draw, or 0 before the first.
        width = getWidth();
        height = getHeight();

        // Nothing is drawn while the view has no size. Bitmaps are rebuilt on the first draw and
        // after setStyle or setShowBitmap clears isInit.
        if (width <= 0 || height <= 0) return;
        if (!isInit) {
            isInit = true;
            initForeBack();
        }

        // While A still holds the unset (-1,-1) and a bitmap is present, the bitmap is just scaled
        // to fill the view; otherwise the curl is composed.
        if (A.x == -1 && A.y == -1 && bitmap != null) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0,
                    width, height), null);
        } else {
            // drawForeBitmap rebuilds pathA, which the edge stroke and the DIFFERENCE in
            // drawBackBitmap both use, so it must run first.
            drawForeBitmap(canvas);

            //一开始的那条线
            canvas.drawPath(pathA, paintAEdge);

            drawBackBitmap(canvas);

            if (showStandAPoint)
                canvas.drawCircle(A.x, A.y, 20, pointPaint);
        }

        //----------------正在翻页前执行--------------------
        if (anim) {
            // The stop test runs before the step. On the frame after A reaches animSx, onCompleted
            // fires once and anim is cleared, and the invalidate below schedules one last frame
            // with no further stepping.
            if (isAnimStop()) {
                anim = false;
                if (listener != null) listener.onCompleted();
            }
            getNextAPoint();
            initPath();
            invalidate();
        }
    }

    /**
     * 获得动画位点
     */
    private void getNextAPoint() {
        // Moves A one singleOffset toward animSx and clamps it there, then puts A back on its
        // track by deriving the other coordinate. Example for BR with offset 54: A.x 930 becomes
        // 876.
        if (style.equals(STYLE_TR)) {
            A.x = A.x - singleOffset;
            A.x = A.x < animSx ? animSx : A.x;
        } else if (style.equals(STYLE_TL)) {
            A.x = A.x + singleOffset;
            A.x = A.x > animSx ? animSx : A.x;
        } else if (style.equals(STYLE_BR)) {
            A.x = A.x - singleOffset;
            A.x = A.x < animSx ? animSx : A.x;
        } else if (style.equals(STYLE_BL)) {
            A.x = A.x + singleOffset;
            A.x = A.x > animSx ? animSx : A.x;
        } else if (style.equals(STYLE_UP)) {
            A.y = A.y - singleOffset;
            A.y = (A.y <= animSx) ? animSx : A.y;
        } else if (style.equals(STYLE_DOWN)) {
            A.y = A.y + singleOffset;
            A.y = (A.y >= animSx) ? animSx : A.y;
        }

        //计算Y
        if (style.equals(STYLE_UP) || style.equals(STYLE_DOWN)) {
            // UP and DOWN drive y and take x from the ellipse; corner styles drive x and derive y.
            A.x = getUpDownXByY(A.y, width / 4f, height);
        } else {
            A.y = getYByX(A.x, width, width / 4f);
        }
    }

    /**
     * 判断是否动画已经结束
     */
    private boolean isAnimStop() {
        // Done once A has reached or passed animSx in its style's direction, using the same
        // comparisons getNextAPoint clamps with.
        boolean result = false;
        if (style.equals(STYLE_TR)) {
            result = A.x <= animSx ? true : false;
        } else if (style.equals(STYLE_TL)) {
            result = A.x >= animSx ? true : false;
        } else if (style.equals(STYLE_BR)) {
            result = A.x <= animSx ? true : false;
        } else if (style.equals(STYLE_BL)) {
            result = A.x >= animSx ? true : false;
        } else if (style.equals(STYLE_UP)) {
            result = A.y <= animSx ? true : false;
        } else if (style.equals(STYLE_DOWN)) {
            result = A.y >= animSx ? true : false;
        } else
            result = true;

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The 1080x1920 default applies when the parent leaves a dimension unconstrained or caps
        // it above these; see measureSize.
        int h = 1920;
        int w = 1080;
        int height = measureSize(h, heightMeasureSpec);
        int width = measureSize(w, widthMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * 初始化
     * 1.预处理一些点
     * 2.预处理两个页面的样式
     * 3.预处理路径，即点的移动
     */
    private void initForeBack() {
        // Points come first, then paths, so that initForeBitmap's drawForeCover sees the current
        // fold.
        initAF();
        initPath();
        initForeBitmap();
        initBackBitmap();
        screenP = new Path();
        screenP.lineTo(0, height);
        screenP.lineTo(width, height);
        screenP.lineTo(width, 0);
        screenP.close();
    }

    /**
     * 生成前页位图
     */
    private void initForeBitmap() {
        // The fore bitmap is view-sized and is redrawn only when isInit is cleared; without a
        // shown bitmap it is left as created.
        bitmapFore = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        if (bitmap != null) {
            Canvas foreCanvas = new Canvas(bitmapFore);
            // The cover is first filled with the page colour, then the shown bitmap is scaled over
            // the full view on top of it.
            foreCanvas.drawPath(drawForeCover(), pathAPaint);
            foreCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0,
                    width, height), pathAPaint);
        }
    }

    /**
     * 生成背页位图
     */
    private void initBackBitmap() {
        // The back bitmap is a view-sized rectangle filled with the back colour; only the flap
        // region of it reaches the screen.
        bitmapBack = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        canvasBack = new Canvas(bitmapBack);
        Path path = new Path();
        path.lineTo(0, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, 0);
        path.close();
        canvasBack.drawPath(path, pathBPaint);
    }

    /**
     * Maps "left", "right", "up" and "down" to BL, BR, UP and DOWN; any other value keeps the
     * current style, and a null direction throws on equals.
     */
    public void setDefineDirection(String direction) {
        if (direction.equals("left")) {
            setStyle(STYLE_BL);
        } else if (direction.equals("right")) {
            setStyle(STYLE_BR);
        } else if (direction.equals("up")) {
            setStyle(STYLE_UP);
        } else if (direction.equals("down")) {
            setStyle(STYLE_DOWN);
        }
    }

    /**
     * 用于绘制view的高宽
     */
    private int measureSize(int defaultSize, int measureSpec) {
        // EXACTLY uses the spec size, AT_MOST caps the default (for example, 800 with a default of
        // 1080 gives 800), and UNSPECIFIED keeps the default.
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }

        return result;
    }

    /**
     * 绘制前页
     */
    private void drawForeBitmap(Canvas canvas) {
        //绘制前页的Canvas
        canvas.save();
        // Clipping to pathA shows the page only outside the folded corner.
        canvas.clipPath(drawForeCover());
        canvas.drawBitmap(bitmapFore, 0, 0, null);
        canvas.restore();
    }

    /**
     * 绘制背页
     */
    private void drawBackBitmap(Canvas canvas) {
        canvas.save();
        // pathB is the flap polygon; subtracting pathA trims whatever of it lies inside the flat
        // page.
        drawBackCover();
        pathB.op(pathA, Path.Op.DIFFERENCE);
        canvas.clipPath(pathB);
        canvas.drawBitmap(bitmapBack, 0, 0, pathBPaint);
        canvas.restore();
    }

    /**
     * 绘制前页的遮罩
     */
    private Path drawForeCover() {
        // The path walks the screen corners that are not being peeled, then the fold edge from C,
        // curving through E to B, straight to A and K, and curving through H to J. It then returns
        // round the remaining corners, so the region left out is the one around F.
        pathA.reset();
        if (style.equals(STYLE_BR) || style.equals(STYLE_UP)) {
            pathA.moveTo(0, 0);
            pathA.lineTo(0, height);
        } else if (style.equals(STYLE_TR) || style.equals(STYLE_DOWN)) {
            pathA.moveTo(0, 0);
            pathA.lineTo(0, height);
            pathA.lineTo(width, height);
        } else if (style.equals(STYLE_TL)) {
            pathA.moveTo(width, 0);
        } else if (style.equals(STYLE_BL)) {
            pathA.moveTo(0, 0);
        }

        pathA.lineTo(C.x, C.y);
        pathA.quadTo(E.x, E.y, B.x, B.y);
        pathA.lineTo(A.x, A.y);
        pathA.lineTo(K.x, K.y);
        pathA.quadTo(H.x, H.y, J.x, J.y);

        if (style.equals(STYLE_BR) || style.equals(STYLE_UP)) {
            pathA.lineTo(width, 0);
            pathA.lineTo(0, 0);
        } else if (style.equals(STYLE_TR) || style.equals(STYLE_DOWN)) {
            pathA.lineTo(0, 0);
        } else if (style.equals(STYLE_BL)) {
            pathA.lineTo(width, height);
            pathA.lineTo(width, 0);
        } else if (style.equals(STYLE_TL)) {
            pathA.lineTo(0, height);
            pathA.lineTo(width, height);
        }

        pathA.close();

        return pathA;
    }

    public void setShowBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        // A, F and the fold points are reset here. Clearing isInit makes the next onDraw rebuild
        // bitmapFore through initForeBack.
        isInit = false;
        initAF();
        initPath();
        invalidate();
    }

    /**
     * 绘制背页的遮罩
     */
    private Path drawBackCover() {
        // The two curved flap edges are approximated by straight segments through D and I, the
        // midpoints of those curves.
        pathB.reset();
        pathB.moveTo(A.x, A.y);
        pathB.lineTo(B.x, B.y);
        pathB.lineTo(D.x, D.y);
        pathB.lineTo(I.x, I.y);
        pathB.lineTo(K.x, K.y);
        pathB.close();
        return pathB;
    }

    private Path drawNextCover() {
        pathNext.reset();
        pathNext.moveTo(C.x, C.y);
        pathNext.lineTo(F.x, F.y);
        pathNext.lineTo(J.x, J.y);
        pathNext.lineTo(I.x, I.y);
        pathNext.lineTo(D.x, D.y);
        pathNext.close();
        return pathNext;
    }

    public void setListener(OnTurnListener listener) {
        this.listener = listener;
    }

    /**
     * 走向：BR TL时初始化路径
     */
    private void countPointBR(MyPoint a, MyPoint f) {
        // Used for BR, TL and UP, where E sits on F's horizontal edge and H on F's vertical edge.
        // G is the midpoint of A and F.
        G.x = (a.x + f.x) / 2;
        G.y = (a.y + f.y) / 2;

        // E and H are where the perpendicular bisector of AF meets those edges; this needs A.x ≠
        // F.x and A.y ≠ F.y, or the divisions blow up.
        E.y = f.y;
        E.x = G.x - (E.y - G.y) * (E.y - G.y) / (f.x - G.x);
        H.x = f.x;
        H.y = G.y - (H.x - G.x) * (H.x - G.x) / (f.y - G.y);

        // C and J lie half of E–F and H–F further from F. Example for BR in a 1080x1920 view with
        // A=(930,1782.7): G=(1005,1851.35), E≈(942.2,1920), H≈(1080,1769.4), C.x≈873.3 and
        // J.y≈1694.1.
        C.x = E.x - (f.x - E.x) / 2;
        C.y = f.y;

        J.x = f.x;
        J.y = H.y - (f.y - H.y) / 2;

        // B and K are where lines A–E and A–H cross the line from C to J.
        B = getIntersectionPoint(a, E, C, J);
        K = getIntersectionPoint(a, H, C, J);

        D.x = (C.x + 2 * E.x + B.x) / 4;
        D.y = (C.y + 2 * E.y + B.y) / 4;

        I.x = (J.x + 2 * H.x + K.x) / 4;
        I.y = (J.y + 2 * H.y + K.y) / 4;
    }

    /**
     * 走向为左下右上：BL TR时初始化路径
     */
    private void countPointTR(MyPoint a, MyPoint f) {
        // Same construction with the axes swapped, for TR, BL and DOWN: E and C sit on F's
        // vertical edge, and H and J on its horizontal edge.
        G.x = (a.x + f.x) / 2;
        G.y = (a.y + f.y) / 2;

        E.x = f.x;
        E.y = G.y - (E.x - G.x) * (E.x - G.x) / (f.y - G.y);
        H.y = f.y;
        H.x = G.x - (H.y - G.y) * (H.y - G.y) / (f.x - G.x);

        C.y = E.y - (f.y - E.y) / 2;
        C.x = f.x;

        J.y = f.y;
        J.x = H.x - (f.x - H.x) / 2;

        B = getIntersectionPoint(a, E, C, J);
        K = getIntersectionPoint(a, H, C, J);

        D.x = (E.x * 2 + C.x + B.x) / 4;
        D.y = (C.y + 2 * E.y + B.y) / 4;

        I.y = (J.y + 2 * H.y + K.y) / 4;
        I.x = (2 * H.x + J.x + K.x) / 4;
    }

    /**
     * 四个角落
     * 注意！BR和UP的走向是一致的，TR和DOWN的走向是一致的
     * 走向为左下右上：BL TR时初始化路径
     * 走向：BR TL初始化路径
     *
     * @param style 当前执行的翻书方法
     */
    public void setStyle(String style) {
        // Clearing isInit makes the next onDraw rebuild the bitmaps, since the fore cover depends
        // on which corner is peeled.
        this.style = style;
        isInit = false;
        initAF();
        initPath();
        invalidate();
    }

    /**
     * 获得两直线的交点
     */
    private MyPoint getIntersectionPoint(MyPoint p, MyPoint q, MyPoint q1, MyPoint q2) {
        // Finds where the line through p and q crosses the line through q1 and q2, by the two-line
        // determinant formula. primary is zero for parallel lines, and the float division then
        // gives infinity or NaN. Each call returns a new MyPoint, so B and K are replaced rather
        // than updated in place.
        float x = p.x;
        float y = p.y;

        float xq = q.x;
        float yq = q.y;

        float x1 = q1.x;
        float y1 = q1.y;

        float x2 = q2.x;
        float y2 = q2.y;

        float x0 = x * yq - xq * y;
        float x1_0 = x1 * y2 - x2 * y1;

        float xx1 = x - xq;
        float xx2 = x1 - x2;

        float y0 = y - yq;
        float y1_0 = y1 - y2;

        float primary = xx2 * y0 - xx1 * y1_0;
        return new MyPoint((xx1 * x1_0 - xx2 * x0) / primary, (y0 * x1_0 - x0 * y1_0) / primary);
    }

    /**
     * 初始化路径
     */
    private void initPath() {
        // An unknown style leaves all derived points unchanged.
        if (style.equals(STYLE_BR) || style.equals(STYLE_UP)) {
            countPointBR(A, F);
        } else if (style.equals(STYLE_TR) || style.equals(STYLE_DOWN)) {
            //走向：BL TR
            countPointTR(A, F);
        } else if (style.equals(STYLE_TL)) {
            //走向：BR TL
            countPointBR(A, F);
        } else if (style.equals(STYLE_BL)) {
            //走向：BL TR
            countPointTR(A, F);
        }
    }

    /**
     * @param time 注意，需要传输的是动画总时长
     */
    public void startTurn(long time) {
        //如果此时不能翻页，则取消
        if (anim) return;

        // Example: time 600 gives totalMove 20, and with width 1080, singleOffset is 54 px per
        // frame. Before the first draw width is 0, so the offset falls to its floor of 1; the step
        // is always derived from width, even for UP and DOWN.
        if (time <= 0) time = 500;
        float totalMove = 1 * 1.0f * time / SINGLE;
        singleOffset = Math.max(1, (int) (width / totalMove));
        anim = true;
        // Each turn restarts from initAF's start point, not from wherever A was.
        initAF();
        initPath();
        invalidate();
    }

    private void initAF() {
        // F is the peeled corner, A starts 150 px from it along the driven axis, and animSx lies
        // one page size past the opposite side. These ranges keep the square-root arguments in
        // getYByX and getUpDownXByY non-negative for the whole run.
        if (style.equals(STYLE_TR)) {
            animSx = -width;
            A.x = width - 150;
            F.x = width;
            F.y = 0;
        } else if (style.equals(STYLE_TL)) {
            animSx = width * 2;
            A.x = 150;
            F.y = 0;
            F.x = 0;
        } else if (style.equals(STYLE_BL)) {
            animSx = width * 2;
            A.x = 150;
            F.y = height;
            F.x = 0;
        } else if (style.equals(STYLE_BR)) {
            animSx = -width;
            A.x = width - 150;
            F.y = height;
            F.x = width;
        } else if (style.equals(STYLE_UP)) {
            animSx = -height;
            A.y = height - 150;
            F.y = height;
            F.x = width;
        } else if (style.equals(STYLE_DOWN)) {
            animSx = height * 2;
            A.y = 150;
            F.x = width;
            F.y = 0;
        }

        //计算Y
        if (style.equals(STYLE_DOWN) || style.equals(STYLE_UP)) {
            A.x = getUpDownXByY(A.y, width / 4f, height);
        } else {
            A.y = getYByX(A.x, width, width / 4f);
        }
    }

    /**
     * 根据跟随点的X，控制高度
     *
     * @param x 跟随点x
     */
    private float getYByX(float x, float w, float r) {
        //左斜时
        if (style.equals(STYLE_TL) || style.equals(STYLE_BL)) x = Math.abs(x - w);
        // Quarter ellipse with semi-axes w and r: y = r/w·√(w²−x²). Left styles measure x from the
        // right edge, and bottom styles flip y to height−y. Example for BR with w=1080, r=270 and
        // x=930: √301500 ≈ 549.1, times 0.25 gives 137.3, so A.y ≈ 1782.7 for a height of 1920.
        float y = (float) (r / w * Math.sqrt(w * w - x * x));

        switch (style) {
            case STYLE_BL:
            case STYLE_BR:
                y = height - y;
                break;
        }
        return y;
    }

    /**
     * 根据跟随点的Y，控制宽度
     *
     * @param y 跟随点y
     */
    private float getUpDownXByY(float y, float r, float h) {
        if (style.equals(STYLE_DOWN)) y = Math.abs(y - h);
        // The same ellipse with semi-axes h and r, measured in from the right edge; DOWN measures
        // y from the bottom. Example for UP with h=1920, r=270 and y=1770: √(1−0.8499) ≈ 0.3875,
        // so x ≈ 104.6 and A.x ≈ 975.4 for a width of 1080.
        float x = (float) (r * Math.sqrt(1 - y * y / (h * h)));
        return (float) width - x;
    }

    public void setShowStandAPoint(boolean showStandAPoint) {
        this.showStandAPoint = showStandAPoint;
    }

    /**
     * Mutable float pair; the no-argument form gives (-1,-1), the unset marker that onDraw tests.
     */
    private class MyPoint {
        float x, y;

        public MyPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public MyPoint() {
            x = -1;
            y = -1;
        }

        @Override
        public String toString() {
            return "MyPoint{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * Called from onDraw once per animation run, when A reaches animSx.
     */
    public interface OnTurnListener {
        void onCompleted();
    }
}
