/*
 * Draws a single-line row by hand: an optional square icon at the start, text after it, an
 * optional right-pointing chevron near the end, and an optional badge drawable flush with the end
 * padding. The constructor reads styled attributes into fields and builds one Paint that serves
 * both the text and the chevron. onMeasure fixes the icon size, the square iconBounds and the
 * content size in totalBounds, and onDraw only reads them, so each setter that changes size calls
 * requestLayout before invalidate. One filterColor is shared by the icon and badge setters, so the
 * last color set on either is reapplied to whichever drawable is set next, unless it is -1.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.res.ResourcesCompat
import com.novelyouth.app.R
import kotlin.math.abs

class IconTextView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

  private var iconDrawable: Drawable? = null
  private var text: CharSequence = ""
  private var textSize = 0
  private var gravity = 0
  private var drawablePadding = 0
  private var showArrow = false
  private var iconWidth = 0

  private var paint: Paint
  private var iconBounds: Rect = Rect()
  /**
   * Content size from the last onMeasure, before resolveSize; onDraw uses its width to center the
   * row when gravity is exactly CENTER.
   */
  private var totalBounds: Rect = Rect()

  private var badgeDrawable: Drawable? = null
  private var badgePadding = 0
  /**
   * Badge size: set from badgeWidth and badgeHeight when both are positive, otherwise filled once
   * from the first badge's intrinsic size in onMeasure and kept from then on.
   */
  private var badgeBounds: Rect = Rect()

  //暂存着色颜色，供之后设置的图标复用（-1 表示未设置）
  private var filterColor: Int = Color.WHITE

  init {

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
    iconDrawable = typedArray.getDrawable(R.styleable.IconTextView_iconSrc)
    badgeDrawable = typedArray.getDrawable(R.styleable.IconTextView_badgeSrc)
    text = typedArray.getText(R.styleable.IconTextView_android_text) ?: ""
    // Kept in a local because paint is only built after the attributes are read; the default is
    // opaque black.
    val color = typedArray.getColor(R.styleable.IconTextView_android_textColor, 0xFF000000.toInt())
    textSize = typedArray.getDimensionPixelSize(
      R.styleable.IconTextView_android_textSize, dpToPx(14f)
    )
    gravity = typedArray.getInteger(R.styleable.IconTextView_android_gravity, Gravity.START)
    drawablePadding = typedArray.getDimensionPixelOffset(
      R.styleable.IconTextView_drawablePadding, dpToPx(8f)
    )
    badgePadding = typedArray.getDimensionPixelOffset(
      R.styleable.IconTextView_badgePadding, dpToPx(8f)
    )
    showArrow = typedArray.getBoolean(R.styleable.IconTextView_showArrow, false)
    // -1 means automatic. onMeasure derives the size from the font height, with or without an
    // icon, and stores the result here.
    iconWidth = typedArray.getDimension(R.styleable.IconTextView_iconWidth, -1f).toInt()

    val fontFamily = typedArray.getString(R.styleable.IconTextView_fontFamily) ?: ""
    val typefaceId = typedArray.getResourceId(R.styleable.IconTextView_fontRes, -1)
    val badgeWidth = typedArray.getDimensionPixelSize(R.styleable.IconTextView_badgeWidth, -1)
    val badgeHeight = typedArray.getDimensionPixelSize(R.styleable.IconTextView_badgeHeight, -1)

    //icon 着色
    val hasIconTintColor = typedArray.hasValue(R.styleable.IconTextView_iconTintColor)
    // The tint is applied only when both the attribute and an icon exist, before recycle because
    // it still reads the array; going through setIconFilterColor also records filterColor for
    // later icons.
    if (hasIconTintColor && iconDrawable != null) {
      setIconFilterColor(
        typedArray.getColor(R.styleable.IconTextView_iconTintColor, Color.GRAY)
      )
    }

    typedArray.recycle()

    paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      textSize = this@IconTextView.textSize.toFloat()
      this.color = color
      // A fontFamily name takes precedence over fontRes; with neither, the paint keeps its default
      // typeface.
      if (fontFamily.isNotEmpty()) {
        typeface = Typeface.create(fontFamily, Typeface.NORMAL)
      } else if (typefaceId != -1) {
        typeface = ResourcesCompat.getFont(context, typefaceId)
      }
    }

    badgeBounds.let {
      if (badgeWidth > 0 && badgeHeight > 0) {
        it.set(0, 0, badgeWidth, badgeHeight)
      }
    }

    outlineProvider = ViewOutlineProvider.BOUNDS
    clipToOutline = false
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.save()
    // Only the exact CENTER value shifts the row, e.g. measuredWidth 300 and a totalBounds width
    // of 200 move the icon and text right by 50. The chevron and badge are drawn after the
    // restore, so they stay anchored to the view's end.
    if (gravity == Gravity.CENTER) {

      canvas.translate(((measuredWidth - totalBounds.width()) shr 1).toFloat(), 0f)
    }
    if (iconDrawable != null) {
      canvas.save()
      iconDrawable!!.bounds = iconBounds

      val height = iconBounds.height()
      // Centers the icon between the top and bottom padding: height 100, padding 10 and 10 and an
      // icon of 40 give top 20, so the icon is drawn from y 30.
      val top = (measuredHeight - paddingTop - paddingBottom - height) / 2
      canvas.translate(paddingStart.toFloat(), paddingTop.toFloat() + top)
      iconDrawable!!.draw(canvas)
      canvas.restore()
    }

    val metrics = paint.fontMetricsInt
    val textHeight = metrics.bottom - metrics.top
    // Text starts after the icon box and drawablePadding. The baseline puts the font's
    // top-to-bottom box at the vertical middle, e.g. height 100, box 20 and descent 5 give 50 + 10
    // - 5 = 55.
    canvas.drawText(
      text, 0, text.length, (paddingStart + drawablePadding + iconWidth).toFloat(),
      (measuredHeight shr 1) + (textHeight shr 1) - abs(metrics.descent).toFloat(), paint
    )
    canvas.restore()
    canvas.save()
    if (showArrow) {
      // The chevron uses the text paint, so it takes the text color, and this stroke width stays
      // until setTextColor resets the paint. Both lines start 20dp from the right edge at
      // mid-height and run left by an eighth of the height to 3/8 and 5/8 of it, forming a ">"
      // shape.
      paint.strokeWidth = 2f
      canvas.drawLine(
        measuredWidth - dpToPx(20f).toFloat(), (measuredHeight shr 1).toFloat(),
        (measuredWidth - dpToPx(20f) - measuredHeight / 8).toFloat(), ((measuredHeight * 3) shr 3).toFloat(),
        paint
      )
      canvas.drawLine(
        measuredWidth - dpToPx(20f).toFloat(), (measuredHeight shr 1).toFloat(),
        (measuredWidth - dpToPx(20f) - measuredHeight / 8).toFloat(), ((measuredHeight * 5) shr 3).toFloat(),
        paint
      )
    }

    if (badgeDrawable != null) {
      canvas.save()
      badgeDrawable!!.bounds = badgeBounds

      // The badge's right edge sits on the end padding, and it is centered vertically the same way
      // as the icon.
      val left = measuredWidth - paddingEnd - badgeBounds.width()
      val top = (measuredHeight - paddingTop - paddingBottom - badgeBounds.height()) / 2

      canvas.translate(left.toFloat(), paddingTop.toFloat() + top)
      badgeDrawable!!.draw(canvas)
      canvas.restore()
    }

    // Balances the save made before the arrow and badge.
    canvas.restore()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val paddingBottom = paddingBottom
    val paddingTop = paddingTop
    val paddingStart = paddingStart
    val paddingEnd = paddingEnd

    //计算iconSize
    val metrics = paint.fontMetricsInt
    // Auto size is the font height plus 4dp on each side minus the bottom padding; e.g. font
    // height 38, 4dp = 8px and paddingBottom 6 give 48. The result is stored, so later measures
    // reuse it.
    if (iconWidth <= 0) {
      val height = abs(metrics.bottom - metrics.top)
      iconWidth = height + dpToPx(4f) * 2 - paddingBottom
    }
    iconBounds.set(0, 0, iconWidth, iconWidth)

    // Content width is padding, icon box, text width and drawablePadding, truncated to whole
    // pixels, then badgePadding plus badge width; badgePadding is counted even without a badge,
    // because badgeBounds is then empty.
    var w = (paddingStart + paddingEnd + iconWidth + paint.measureText(text, 0, text.length)).toInt()
    w += drawablePadding

    if (badgeBounds.isEmpty && badgeDrawable != null) {
      badgeBounds.set(0, 0, badgeDrawable!!.intrinsicWidth, badgeDrawable!!.intrinsicHeight)
    }
    w += badgePadding + badgeBounds.width()

    // Height comes from the icon box and vertical padding alone; resolveSize then applies the
    // parent's exact or at-most limits.
    val h = paddingTop + paddingBottom + iconWidth
    totalBounds.set(0, 0, w, h)
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
  }

  private fun dpToPx(dp: Float): Int {
    // Converts with the display density and rounds to the nearest pixel.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))
  }

  fun setTextColor(@ColorInt color: Int) {
    // reset clears the paint; the anti-alias flag, the typeface, the color and the size
    // are restored.
    val typeface = paint.typeface
    paint.reset()
    paint.isAntiAlias = true
    paint.typeface = typeface
    paint.color = color
    paint.textSize = textSize.toFloat()
    requestLayout()
    invalidate()
  }

  fun setIcon(drawable: Drawable?) {
    iconDrawable = drawable

    //对着色进行复用
    if (filterColor != -1) iconDrawable?.colorFilter = LightingColorFilter(0, filterColor)
    requestLayout()
    invalidate()
  }

  fun setIcon(@DrawableRes id: Int) {
    if (id != 0) {
      setIcon(context.getDrawable(id))
    }
  }

  fun setText(text: CharSequence) {
    this.text = text
    requestLayout()
    invalidate()
  }

  /**
   * 设置显示的icon宽度（如果wrap_content，将使用最小间距）
   */
  fun setIconWidth(@Px iconWidth: Int) {
    this.iconWidth = iconWidth
    requestLayout()
    invalidate()
  }

  /**
   * 使用纯色进行着色（无透明效果）
   */
  fun setIconFilterColor(@ColorInt color: Int) {
    // LightingColorFilter(0, color) multiplies each color channel by zero and adds color, so the
    // RGB becomes color while the drawable's alpha, and thus its shape, is kept.
    iconDrawable?.colorFilter = LightingColorFilter(0, color)
    filterColor = color
  }

  /**
   * 使用 PorterDuff.Mode.SRC 进行着色
   */
  fun setIconTintColor(@ColorInt color: Int) {
    // Unlike setIconFilterColor, this does not store filterColor, so a later setIcon applies the
    // stored filter color instead of this tint.
    iconDrawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
  }


  //设置小标
  fun setBadge(@DrawableRes drawableRes: Int) {
    if (drawableRes != 0) setBadge(context.getDrawable(drawableRes))
  }

  fun setBadgeFilterColor(@ColorInt color: Int) {
    badgeDrawable?.colorFilter = LightingColorFilter(0, color)
    // Shares filterColor with the icon, so the next setIcon also takes this badge color.
    filterColor = color
  }

  private fun setBadge(drawable: Drawable?) {
    // badgeBounds is not reset here, so when no explicit badge size was given, a new badge is
    // drawn at the size measured for the first one.
    badgeDrawable = drawable

    //对着色进行复用
    if (filterColor != -1) {
      badgeDrawable!!.colorFilter = LightingColorFilter(0, filterColor)
    }

    requestLayout()
    invalidate()
  }
}
