/*
 * Masks the text of a view while briefly showing the last character typed. getTransformation tags
 * the text with a weak reference to the view and returns a MaskedCharSequence that reads the live
 * text and swaps in the mask character on the fly. onTextChanged acts only once that reference is
 * in place, and it marks a single newly typed character with a MaskRevealTimer span that removes
 * itself after 1.5 seconds. Losing focus or a new transformation removes all such spans at once.
 * The mask character and range live in static fields, so every instance uses the values from the
 * last constructor that set them.
 */
package com.drateto.android.bk.mobilebank.base;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.GetChars;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.UpdateLayout;
import android.view.View;

import java.lang.ref.WeakReference;

public class MaskInputFilter
  implements TextWatcher, TransformationMethod
{
  /**
   * Characters from visibleStartIdx up to but not including visibleEndIdx are masked and the rest
   * are shown, while an end index of 0 masks the whole text. For example, start 2 and end 6 turn
   * 12345678 into 12****78.
   */
  private static char maskedAt = '*';
  private static int visibleStartIdx = 0;
  private static int visibleEndIdx = 0;
  
  public MaskInputFilter() {}
  
  public MaskInputFilter(int startIdx, int endIdx, char maskChar)
  {
    // These assignments overwrite the static fields, so they also change the masking of every
    // existing instance.
    visibleStartIdx = startIdx;
    visibleEndIdx = endIdx;
    maskedAt = maskChar;
  }
  
  private static void removeRevealTimers(Spannable spannable)
  {
    // Removing the timer spans ends every pending reveal at once, so all characters show masked.
    MaskRevealTimer[] timers = spannable.getSpans(0, spannable.length(), MaskRevealTimer.class);
    for (int i = 0; i < timers.length; i++) {
      spannable.removeSpan(timers[i]);
    }
  }
  
  @Override
  public void afterTextChanged(Editable editable) {}
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public CharSequence getTransformation(CharSequence source, View view)
  {
    if ((source instanceof Spannable))
    {
      Spannable spannable = (Spannable)source;
      
      // Older view references are dropped so that the text holds a single one, pointing at the
      // view now being shown.
      ViewReference[] references = spannable.getSpans(0, spannable.length(), ViewReference.class);
      for (int i = 0; i < references.length; i++) {
        spannable.removeSpan(references[i]);
      }
      removeRevealTimers(spannable);
      
      // The reference covers no characters, and as a NoCopySpan it is not carried along when the
      // text is copied.
      spannable.setSpan(new ViewReference(view), 0, 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    // The wrapper reads the source on each access, so later edits show through without calling
    // this again.
    return new MaskedCharSequence(source);
  }
  
  @Override
  public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect)
  {
    // Losing focus hides any character still being revealed, and gaining focus changes nothing.
    if ((!focused) && ((sourceText instanceof Spannable))) {
      removeRevealTimers((Spannable)sourceText);
    }
  }
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if ((text instanceof Spannable))
    {
      Spannable spannable = (Spannable)text;
      
      ViewReference[] references = spannable.getSpans(0, text.length(), ViewReference.class);
      if (references.length != 0)
      {
        View view = null;
        // Takes the first reference whose view has not been garbage collected. If none is left,
        // the text is not touched.
        for (int i = 0; (view == null) && (i < references.length); i++) {
          view = (View)references[i].get();
        }
        // Deletions, where count is 0, leave the reveal spans alone.
        if ((view != null) && 
          (count > 0))
        {
          // Any earlier reveal ends as soon as new text arrives, and a paste of several characters
          // is not revealed at all. Typing 7 at position 4 marks just the span from 4 to 5.
          removeRevealTimers(spannable);
          // A single typed character stays visible until its timer removes the span
          if (count == 1) {
            spannable.setSpan(new MaskRevealTimer(spannable, this), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
      }
    }
  }
  
  private static class MaskedCharSequence
    implements GetChars, CharSequence
  {
    private CharSequence source;
    
    public MaskedCharSequence(CharSequence source)
    {
      this.source = source;
    }
    
    @Override
    public char charAt(int index)
    {
      if ((this.source instanceof Spanned))
      {
        Spanned spanned = (Spanned)this.source;
        int start = spanned.getSpanStart(new NoCopySpan.Concrete());
        int end = spanned.getSpanEnd(new NoCopySpan.Concrete());
        if ((index >= start) && (index < end)) {
          return this.source.charAt(index);
        }
        // Only reveal spans whose masker is still a span of this text count, and a character under
        // one of them is returned as typed.
        MaskRevealTimer[] timers = spanned.getSpans(0, spanned.length(), MaskRevealTimer.class);
        for (int i = 0; i < timers.length; i++) {
          if (spanned.getSpanStart(timers[i].masker) >= 0)
          {
            int timerStart = spanned.getSpanStart(timers[i]);
            int timerEnd = spanned.getSpanEnd(timers[i]);
            if ((index >= timerStart) && (index < timerEnd)) {
              return this.source.charAt(index);
            }
          }
        }
      }
      // After the reveal check, a character outside the masked range is shown when the end index
      // is non-zero, and every other character becomes the mask character.
      if ((MaskInputFilter.visibleEndIdx != 0) && ((index < MaskInputFilter.visibleStartIdx) || (index >= MaskInputFilter.visibleEndIdx))) {
        return this.source.charAt(index);
      }
      return MaskInputFilter.maskedAt;
    }
    
    @Override
    public void getChars(int start, int end, char[] dest, int destOffset)
    {
      int[] timerEnds = null;
      // The real characters are copied first, and masked ones are then overwritten in place in
      // dest.
      TextUtils.getChars(this.source, start, end, dest, destOffset);
      int[] timerStarts = null;
      
      int timerCount = 0;
      int spanStart = -1;
      int spanEnd = -1;
      if ((this.source instanceof Spanned))
      {
        Spanned spanned = (Spanned)this.source;
        spanStart = spanned.getSpanStart(new NoCopySpan.Concrete());
        spanEnd = spanned.getSpanEnd(new NoCopySpan.Concrete());
        MaskRevealTimer[] timers = spanned.getSpans(0, spanned.length(), MaskRevealTimer.class);
        
        timerCount = timers.length;
        timerStarts = new int[timerCount];
        timerEnds = new int[timerCount];
        for (int i = 0; i < timerCount; i++) {
          // Timers whose masker is not attached keep start and end at 0 in the arrays, which
          // covers no position.
          if (spanned.getSpanStart(timers[i].masker) >= 0)
          {
            timerStarts[i] = spanned.getSpanStart(timers[i]);
            timerEnds[i] = spanned.getSpanEnd(timers[i]);
          }
        }
      }
      for (int pos = start; pos < end; pos++) {
        if ((pos < spanStart) || (pos >= spanEnd))
        {
          // Characters covered by a reveal timer span stay visible
          boolean revealed = false;
          for (int i = 0; i < timerCount; i++)
          {
            if ((timerStarts != null) && (timerEnds != null) && (pos >= timerStarts[i]) && (pos < timerEnds[i]))
            {
              revealed = true;
              break;
            }
          }
          if ((!revealed) && ((MaskInputFilter.visibleEndIdx == 0) || ((pos >= MaskInputFilter.visibleStartIdx) && (pos < MaskInputFilter.visibleEndIdx)))) {
            // dest is indexed relative to start, so with start 3 and destOffset 0, position 5
            // lands in dest[2].
            dest[(pos - start + destOffset)] = MaskInputFilter.maskedAt;
          }
        }
      }
    }
    
    @Override
    public int length()
    {
      return this.source.length();
    }
    
    @Override
    public CharSequence subSequence(int start, int end)
    {
      // Builds a plain String of the masked characters, so no spans survive.
      char[] chars = new char[end - start];
      getChars(start, end, chars, 0);
      return new String(chars);
    }
    
    @Override
    public String toString()
    {
      // Returns the masked text upper-cased. The mask character itself is unchanged, but shown
      // letters become capitals.
      return subSequence(0, length()).toString().toUpperCase();
    }
  }
  
  private static class ViewReference
    extends WeakReference
    implements NoCopySpan
  {
    /**
     * Holds the view weakly, so a span left in the text does not keep the view alive.
     */
    public ViewReference(View view)
    {
      super(view);
    }
  }
  
  /**
   * Acts as both the reveal span and the timer that ends it. The constructor posts itself to run
   * 1500 ms later on the creating thread's looper, and run removes the span, which masks the
   * character again.
   */
  private static class MaskRevealTimer
    extends Handler
    implements UpdateLayout, Runnable
  {
    private Spannable span;
    /**
     * Read by MaskedCharSequence to check that the filter is still a span of the text before this
     * timer reveals anything.
     */
    private MaskInputFilter masker;
    
    public MaskRevealTimer(Spannable span, MaskInputFilter masker)
    {
      this.span = span;
      this.masker = masker;
      postAtTime(this, SystemClock.uptimeMillis() + 1500L);
    }
    
    @Override
    public void run()
    {
      this.span.removeSpan(this);
    }
  }
}
