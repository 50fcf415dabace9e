/*
 * Provides static helpers for a settings screen and for text selection. Grapheme stepping treats
 * an emoji sequence as one unit when an emoji helper is loaded, and otherwise asks
 * java.text.BreakIterator. Selection snapping reads ranges packed into a long, with start in the
 * high 32 bits and end in the low 32 bits. Many methods are composable functions with one shape:
 * open a restart group, fold each parameter's change state into a flags word, emit content or skip
 * to the group end, then give the returned scope a lambda that calls the function again. Values
 * kept between passes come from rememberedValue in a fixed sequence and are rebuilt when the slot
 * returns SlotMarkers.empty or a key reports a change; each result is cast to the type stored at
 * that point, so adding or reordering calls changes which object each cast receives. Smaller
 * utilities parse a version string, build a Maidenhead locator, check index bounds, and derive a
 * window size class and fold posture.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Spanned;

import com.rtbishop.look4sat.MainApplication;
import com.rtbishop.look4sat.bg7nta.R;

import java.math.BigInteger;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import org.xmlpull.v1.XmlPullParser;

/**
 * Holds only static members; being abstract, it cannot itself be created with new, so every member
 * is reached through the class name.
 */
public abstract class UiHelpers {

   // Next grapheme boundary after index; emoji sequences are skipped as one unit when emoji support is loaded.
   public static final int followingBoundary(int index, String text) {
      // currentInstanceOrNull yields null unless the helper is configured and its load state is 1,
      // so a null here sends the lookup straight to BreakIterator.
      EmojiSupport emojiSupport = currentInstanceOrNull();
      Integer emojiEnd = null;
      if (emojiSupport != null) {
         // The load state is read again before the processor is used; any value other than 1 goes
         // to Checks.illegalState, and 0 is returned if that call comes back.
         if (emojiSupport.getLoadState() != 1) {
            Checks.illegalState("Not initialized yet");
            return 0;
         }

         // A null text is rejected before any span lookup or processor scan starts.
         Require.notNull(text, "charSequence cannot be null");
         EmojiProcessor processor = emojiSupport.helper.processor;
         int spanEnd;
         found: {
            // An index outside [0, length) cannot sit inside an emoji, so spanEnd becomes -1 and
            // the answer comes from BreakIterator; in a 10-char text, index 10 takes this path.
            if (index >= 0 && index < text.length()) {
               if ((Object) text instanceof Spanned) {
                  Spanned spanned = (Spanned) (Object) text;
                  EmojiSpan[] spans = spanned.getSpans(index, index + 1, EmojiSpan.class);
                  if (spans.length > 0) {
                     spanEnd = spanned.getSpanEnd(spans[0]);
                     break found;
                  }
               }

               // The processor scans only a window 16 chars either side of index, clamped to the
               // text: for index 40 in a 50-char text that is [24, 50), for index 5 in a 100-char
               // text [0, 21). EmojiEndFinder is seeded with index and its end field is read back,
               // with -1 meaning no emoji covers index.
               spanEnd = ((EmojiEndFinder) processor.process(text, Math.max(0, index - 16), Math.min(text.length(), index + 16), Integer.MAX_VALUE, true, new EmojiEndFinder(index))).end;
            } else {
               spanEnd = -1;
            }
         }

         if (spanEnd != -1) {
            emojiEnd = spanEnd;
         }
      }

      // An emoji end, once found, is returned as is and BreakIterator is never consulted for that
      // call.
      if (emojiEnd != null) {
         return emojiEnd;
      }

      // BreakIterator.following gives the first character boundary after index, or
      // BreakIterator.DONE (-1) when index is already the last boundary, and throws
      // IllegalArgumentException for an index outside the text.
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      characterInstance.setText(text);
      return characterInstance.following(index);
   }

   /**
    * Maps an index to the current position of its key in keyIndexMap.
    */
   public static final int findIndexByKey(int index, KeyIndexMap keyIndexMap, Object key) {
      // The given index is kept while the key at that position still matches; a null key or an
      // empty map also keeps it. Example: keys [a, b, c], index 0 and key c give keyAt(0) = a, so
      // indexOf finds 2; index 5 with size 3 also forces the lookup.
      if (key != null && keyIndexMap.size() != 0 && (index >= keyIndexMap.size() || !key.equals(keyIndexMap.keyAt(index)))) {
         int keyIndex = keyIndexMap.indexOf(key);
         // A key missing from the map leaves the given index in place, even when that index is
         // past the end.
         if (keyIndex != -1) {
            return keyIndex;
         }
      }

      return index;
   }

   // Previous grapheme boundary before index; emoji sequences are skipped as one unit when emoji support is loaded.
   public static final int precedingBoundary(int index, String text) {
      EmojiSupport emojiSupport = currentInstanceOrNull();
      Integer emojiStart = null;
      if (emojiSupport != null) {
         // The emoji start is looked up at index - 1, the char just before the boundary, floored
         // at 0, so index 0 looks at position 0 itself. The load state is not read again here;
         // currentInstanceOrNull has just required it to be 1.
         Integer start = emojiSupport.emojiStart(text, Math.max(0, index - 1));
         if (start.intValue() != -1) {
            emojiStart = start;
         }
      }

      if (emojiStart != null) {
         return emojiStart;
      }

      // BreakIterator.preceding gives the last boundary before index, or DONE (-1) when index is
      // the first boundary, and throws IllegalArgumentException when index is outside the text.
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      characterInstance.setText(text);
      return characterInstance.preceding(index);
   }

   /**
    * Composable that puts the last update time into the prefs_updated_title string, caching the
    * formatted time in a slot so SimpleDateFormat runs again only when changedLong reports a new
    * time or the slot is empty.
    */
   public static final String formatUpdatedTitle(long time, UiComposer composer) {
      String pattern = StringRes.string(R.string.prefs_updated_time, composer);
      String formatted = StringRes.string(R.string.pass_time_placeholder, composer);
      // changedLong is called before rememberedValue and without any condition, so the sequence of
      // composer calls is the same on every pass.
      boolean changed = composer.changedLong(time);
      Object remembered = composer.rememberedValue();
      if (changed || remembered == SlotMarkers.empty) {
         // A time of 0 is treated as no update yet and keeps the placeholder text; any other value
         // is formatted with the pattern from prefs_updated_time in the default locale and default
         // time zone.
         if (time != 0L) {
            formatted = (new SimpleDateFormat(pattern, Locale.getDefault())).format(new Date(time));
         }

         composer.updateRememberedValue(formatted);
         remembered = formatted;
      }

      // The cached string is the single format argument, so a title formatted on an earlier pass
      // is reused while the time stays the same.
      return StringRes.format(R.string.prefs_updated_title, new Object[]{(String) remembered}, composer);
   }

   /**
    * append(Object) goes through String.valueOf, so a null value prints as null at the start of
    * the message.
    */
   public static final String unsavableMessage(Object value) {
      StringBuilder builder = new StringBuilder();
      return builder.append(value).append(" cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().").toString();
   }

   /**
    * Returns the emoji helper only when it is configured and its load state equals 1; in every
    * other case null, which both boundary helpers read as a cue to use BreakIterator.
    */
   public static final EmojiSupport currentInstanceOrNull() {
      EmojiSupport emojiSupport;
      if (EmojiSupport.isConfigured()) {
         emojiSupport = EmojiSupport.get();
         if (emojiSupport.getLoadState() != 1) {
            emojiSupport = null;
         }
      } else {
         emojiSupport = null;
      }

      return emojiSupport;
   }

   /**
    * Picks one half of the packed viewport size: the low 32 bits for a vertical list, the high 32
    * bits otherwise. Example: a packed 0x00000438_00000780 gives 1920 when vertical and 1080 when
    * horizontal.
    */
   public static final int mainAxisOffset(ListLayoutInfo layoutInfo) {
      long size;
      if (layoutInfo.orientation == ScrollAxis.Vertical) {
         size = layoutInfo.viewportSize() & 0x00000000ffffffffL;
      } else {
         // >> 32 is an arithmetic shift, and the int cast keeps only the low 32 bits, so each half
         // comes back with its own sign.
         size = layoutInfo.viewportSize() >> 32;
      }

      return (int) size;
   }

   /**
    * XmlPullParser.getAttributeValue returns null when the attribute is absent, so an attribute
    * that is present with an empty value still counts as present.
    */
   public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
      return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
   }

   /**
    * Every state made here uses Policy.STRUCTURAL; callers in this class pass only the starting
    * value, such as 0.0F, null, an empty string or Boolean.FALSE.
    */
   public static MutableValue createMutableState(Object value) {
      Policy policy = Policy.STRUCTURAL;
      return new MutableValue(value, policy);
   }

   /**
    * Finds the first node in the child chain below delegatable whose kinds share a bit with mask.
    * delegatable must be a ModifierNode, or the cast throws ClassCastException.
    */
   public static final ModifierNode findNodeWithMask(DelegatableNode delegatable, int mask) {
      ModifierNode child = ((ModifierNode) delegatable).node.child;
      ModifierNode result;
      // childKinds is tested first: when it shares no bit with mask the walk is skipped and null
      // is returned without visiting any child.
      if (child != null && (child.childKinds & mask) != 0) {
         while (true) {
            if (child == null) {
               result = null;
               break;
            }

            int kinds = child.kinds;
            // A child with bit value 2 in its kinds ends the walk with null, even if a later child
            // would match, and this test runs before the mask test. With mask 4, chain kinds [1,
            // 4] return the second node, while [2, 4] or a single node with kinds 6 return null.
            if ((kinds & 2) != 0) {
               result = null;
               break;
            }

            if ((kinds & mask) != 0) {
               result = child;
               break;
            }

            child = child.child;
         }
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Parses major.minor.patch with an optional -description suffix, returning null for null, blank
    * or non-matching text.
    */
   public static SemanticVersion parseSemanticVersion(String text) {
      if (text != null && !StringsKt.isBlank(text)) {
         // matches() demands that the whole string fit, and minor and patch are required: 1.2 and
         // 1.2.3 with a trailing space both give null, while 1.2.3-rc.1 yields 1, 2, 3 and rc.1.
         // The pattern is compiled again on every call.
         Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(text);
         if (matcher.matches()) {
            String majorText = matcher.group(1);
            if (majorText != null) {
               // Integer.parseInt throws NumberFormatException for a digit run beyond
               // Integer.MAX_VALUE, such as a major of 99999999999; nothing in this method catches
               // it.
               int major = Integer.parseInt(majorText);
               String minorText = matcher.group(2);
               if (minorText != null) {
                  int minor = Integer.parseInt(minorText);
                  String patchText = matcher.group(3);
                  if (patchText != null) {
                     int patch = Integer.parseInt(patchText);
                     // With no suffix, group 4 is null, so the description becomes the empty
                     // string rather than null.
                     String description = matcher.group(4) != null ? matcher.group(4) : "";
                     return new SemanticVersion(major, minor, patch, Objects.requireNonNull(description));
                  }
               }
            }
         }
      }

      return null;
   }

   // Maidenhead locator: field, square, subsquare and extended square.
   public static String toMaidenhead(double latitude, double longitude) {
      // NaN fails every comparison, so NaN coordinates return null, as do latitudes outside ±90
      // and longitudes outside ±180.
      if (-90.0 <= latitude && latitude <= 90.0 && -180.0 <= longitude && longitude <= 180.0) {
         // The shift makes both axes start at 0 (longitude 0–360, latitude 0–180); the clamp keeps
         // 180° longitude and 90° latitude just inside the last field, index 17, which becomes
         // letter R.
         double lon = UiKit.clampDouble(longitude + 180.0, 0.0, 359.999999999);
         double lat = UiKit.clampDouble(latitude + 90.0, 0.0, 179.999999999);
         // Worked example for latitude 51.5, longitude -0.1: lon 179.9 and lat 141.5 give fields 8
         // and 14 (I, O), squares 9 (19.9 / 2) and 1 (1.5), and subsquares 22 (1.9 × 12) and 12
         // (0.5 × 24), lowered to w and m, so the text reads IO91wm. Each subsquare letter spans 5
         // minutes of longitude and 2.5 minutes of latitude.
         String locator = "" + (char) (UiKit.clampInt((int) (lon / 20.0), 0, 17) + 65)
               + (char) (UiKit.clampInt((int) (lat / 10.0), 0, 17) + 65) + (int) (lon % 20.0 / 2.0) + (int) (lat % 10.0)
               + Character.toLowerCase((char) (int) (lon % 2.0 * 12.0 + 65.0))
               + Character.toLowerCase((char) (int) (lat % 1.0 * 24.0 + 65.0));
         // The extended digits split a subsquare ten ways per axis: the longitude remainder below
         // 1/12° times 120 gives 0–9, and the latitude remainder below 1/24° times 240 gives 0–9.
         // Both are appended with no separator.
         return new StringBuilder(locator).append((int) (lon % 0.08333333333333333 * 120.0))
               .append((int) (lat % 0.041666666666666664 * 240.0)).toString();
      }

      return null;
   }

   /**
    * Saveable remember with the Savers.AUTO saver; Arrays.copyOf gives the core a new array, so
    * later writes to the caller's array do not change the stored inputs. The caller's bits at 0x70
    * move to 0x1c00, so 0x30 becomes 0xc00, and 0x180 is always added.
    */
   public static final Object rememberSaveableDefault(Object[] inputs, Producer init, UiComposer composer, int flags) {
      return rememberSaveableCore(Arrays.copyOf(inputs, inputs.length), Savers.AUTO, init, composer, flags << 6 & 0x1c00 | 0x180);
   }

   /**
    * Returns a value that, on the first pass, is restored from the SaveableRegistry when data
    * exists under this call's key, or else built by init. A side effect is handed the current
    * state for saving on every pass.
    */
   public static final Object rememberSaveableCore(Object[] inputs, StateSaver saver, Producer init, UiComposer composer, int flags) {
      long keyHash = composer.compoundKeyHash;
      CharsKt.checkRadix(36);
      // The registry key is the compound key hash in base 36: 1295 becomes zz and -36 becomes -10.
      // checkRadix throws for a radix outside 2–36.
      String key = Long.toString(keyHash, 36);
      SaveableRegistry registry = (SaveableRegistry) composer.consume(SaveableLocals.REGISTRY);
      Object remembered = composer.rememberedValue();
      Object value = null;
      EmptyMarker empty = SlotMarkers.empty;
      if (remembered == empty) {
         Object saved;
         Object restored;
         // consumeRestored is asked only when the slot is empty. A null registry or a null saved
         // entry skips saver.restore, and a restore that yields null also falls back to init.
         if (registry != null && (saved = registry.consumeRestored(key)) != null) {
            restored = saver.restore(saved);
         } else {
            restored = null;
         }

         Object initial = restored == null ? init.invoke() : restored;
         SaveableHolder newHolder = new SaveableHolder(saver, registry, key, initial, inputs);
         composer.updateRememberedValue(newHolder);
         remembered = newHolder;
      }

      SaveableHolder holder = (SaveableHolder) remembered;
      // Arrays.equals compares element by element. When the inputs differ, init runs again for
      // this pass, but the stored holder keeps its old value and inputs, and the new ones travel
      // in the DeferredAction below.
      if (Arrays.equals(inputs, holder.inputs)) {
         value = holder.value;
      }

      // A held value of null is treated as a miss, so when init returns null it runs again on
      // every pass.
      if (value == null) {
         value = init.invoke();
      }

      // For the saver, bits 0x70 of flags decide: 0 asks changedInstance(saver), 0x20 counts as
      // changed with no query, and 0x10 counts as unchanged. The plain | between the other terms
      // makes each remaining changed call run on every pass, so the call sequence stays fixed.
      boolean changed = composer.changedInstance(holder) | ((flags & 0x70 ^ 0x30) > 32 && composer.changedInstance(saver) || (flags & 0x30) == 32) | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(value)
            | composer.changedInstance(inputs);
      Object effect = composer.rememberedValue();
      if (changed || effect == empty) {
         // A new DeferredAction with the current holder, saver, registry, key, value and inputs
         // replaces the stored one whenever any of them changed; otherwise the stored action is
         // reused.
         DeferredAction action = new DeferredAction(holder, saver, registry, key, value, inputs, 0);
         composer.updateRememberedValue(action);
         effect = action;
      }

      // Effects.sideEffect receives the action on every pass, whether it was rebuilt or not.
      Effects.sideEffect((Producer) effect, composer);
      return value;
   }

   /**
    * Same as rememberSaveableDefault, but with the caller's saver. Here the caller's 0x380 bits
    * move to 0x1c00 through a shift by 3, so 0x180 becomes 0xc00, and 0x180 is added again.
    */
   public static final Object rememberSaveableWith(Object[] inputs, StateSaver saver, Producer init, UiComposer composer, int flags) {
      return rememberSaveableCore(Arrays.copyOf(inputs, inputs.length), saver, init, composer, flags << 3 & 0x1c00 | 0x180);
   }

   /**
    * Remembers a SwipeState built over the remembered scroll position; a different scroll position
    * object rebuilds both lambdas, otherwise the stored state is returned.
    */
   public static final SwipeState rememberSwipeState(UiComposer composer) {
      ScrollPosition scrollPosition = ScrollStates.rememberScroll(composer);
      boolean changed = composer.changed(scrollPosition);
      Object remembered = composer.rememberedValue();
      if (changed || remembered == SlotMarkers.empty) {
         StateLambda stateLambda = new StateLambda(16, scrollPosition);
         ScrollContentLambda contentLambda = new ScrollContentLambda(8, scrollPosition);
         ComposableHolder keyedLambda = new ComposableHolder(contentLambda, true, -1320822745);
         remembered = new SwipeState(stateLambda, keyedLambda);
         composer.updateRememberedValue(remembered);
      }

      return (SwipeState) remembered;
   }

   /**
    * The state is created once from the first value, then setValue runs on every call, the first
    * included, so after each call the same state object holds that call's argument.
    */
   public static final MutableValue rememberMutableStateValue(Object value, UiComposer composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == SlotMarkers.empty) {
         remembered = createMutableState(value);
         composer.updateRememberedValue(remembered);
      }

      MutableValue state = (MutableValue) remembered;
      state.setValue(value);
      return state;
   }

   /**
    * Renders the raw long, so 7 becomes PointerId(value=7).
    */
   public static String pointerIdToString(long value) {
      StringBuilder builder = new StringBuilder();
      return builder.append("PointerId(value=").append(value).append(')').toString();
   }

   /**
    * Decides where a dragged selection handle lands: the previous position unchanged, the exact
    * character offset, or the result of the lazily built fallback.
    */
   public static final SelectionPosition adjustSelection(SelectionLayout layout, SelectionInfo info, SelectionPosition previous) {
      int end = info.end;
      int start = info.start;
      boolean isStart = layout.isStartHandle;
      int offset;
      // offset is the moving handle's offset and otherOffset the opposite end, chosen by
      // isStartHandle; prevOffset comes from info, and -1 there skips the direction test below.
      if (isStart) {
         offset = start;
      } else {
         offset = end;
      }

      TextLayoutInfo textLayout = (TextLayoutInfo) info.buffer;
      int prevOffset = info.prevOffset;
      SelectionLambda lineLambda = new SelectionLambda(offset, 1, info);
      kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
      // The current line and the fallback anchor are wrapped as Lazy, so each is only worked
      // out on the branches that call getValue.
      kotlin.Lazy currentLine = kotlin.LazyKt.lazy(mode, lineLambda::invoke);
      int otherOffset = isStart ? end : start;
      kotlin.Lazy fallback = kotlin.LazyKt.lazy(mode, new SelectionAdjustLambda(info, offset, otherOffset, layout, currentLine)::invoke);
      // A previous position whose selectable id is anything but 1 sends the decision straight to
      // the fallback, before any offset checks.
      if (1L != previous.selectableId) {
         return (SelectionPosition) fallback.getValue();
      }

      // A handle that has not moved keeps the previous position object as is.
      if (offset == prevOffset) {
         return previous;
      }

      // When the handle's line, from the lazy current line, differs from the line of prevOffset,
      // the fallback decides.
      int prevLine = textLayout.multiParagraph.lineForOffset(prevOffset);
      if (((Number) currentLine.getValue()).intValue() != prevLine) {
         return (SelectionPosition) fallback.getValue();
      }

      int previousOffset = previous.offset;
      // The word around the previous position's offset comes back packed, with its start in the
      // high 32 bits and its end in the low 32 bits.
      long wordRange = textLayout.wordBoundary(previousOffset);
      if (prevOffset != -1) {
         if (offset == prevOffset) {
            return info.createPosition(offset);
         }

         CrossStatus crossed = CrossStatus.CROSSED;
         // Crossed means start > end; start == end is collapsed and counts as not crossed. For a
         // start handle with start < end, offset >= prevOffset moves it toward the end and shrinks
         // the selection; being the end handle or crossed flips the direction tested. A shrinking
         // move takes the exact character offset.
         boolean isCrossed = (start < end ? CrossStatus.NOT_CROSSED : start > end ? crossed : CrossStatus.COLLAPSED) == crossed;
         if (isStart ^ isCrossed ? offset >= prevOffset : offset <= prevOffset) {
            return info.createPosition(offset);
         }
      }

      // A growing move whose previous anchor sat strictly inside a word keeps character steps.
      // With a word packed as 4..9, a previous offset of 6 returns the new offset directly, while
      // 4 or 9 leads to the fallback.
      if (previousOffset != (int) (wordRange >> 32) && previousOffset != (int) (wordRange & 0xffffffffL)) {
         return info.createPosition(offset);
      }

      return (SelectionPosition) fallback.getValue();
   }

   /**
    * Card built around TitledSurfaceContent with the title id, click handler and text, using the
    * caller's modifier.
    */
   public static final void titledSurface(int titleRes, int changedFlags, Producer onClick, UiComposer composer, UiModifier modifier, String text) {
      composer.startRestartGroup(-925587029);
      // Each parameter owns a 3-bit slot: onClick at 0x7, titleRes at 0x70, text at 0x380,
      // modifier at 0x1c00. A slot gets 4·8^n when the composer reports a change and 2·8^n when
      // not, so 32 or 16 for titleRes.
      int flags = (composer.changedInstance(onClick) ? 4 : 2) | changedFlags | (composer.changedInt(titleRes) ? 32 : 16) | (composer.changed(text) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
      // 0x493 masks bit 0 and the low bit of each slot's pair; 1170 (2 + 16 + 128 + 1024) is the
      // pattern where all four read unchanged and bit 0 is clear, the only case that passes false
      // to shouldExecute.
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         // flags >> 9 & 0xe moves the modifier slot down to the card's first slot, so 2048 becomes
         // 4; 0x6000 is added for the card's own parameters.
         Cards.card(modifier, null, null, null, UiBuilders.rememberLambda(-1412812528, new TitledSurfaceContent(titleRes, onClick, text), composer), composer, flags >> 9 & 0xe | 0x6000, 14);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda holds the arguments and the raw changedFlags, so the scope can call
         // this function again with the same inputs; when endRestartGroup returns null, nothing is
         // registered.
         scope.updateBlock = new RestartLambda(titleRes, changedFlags, onClick, modifier, text);
      }
   }

   /**
    * Full-width card with SharedSingletons.FILLER_CONTENT. OR-ing 6 fills the first slot, so the
    * test (flags & 3) != 2 is true only when bit 0 of changedFlags is set.
    */
   public static final void fillerBox(UiModifier modifier, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-958742582);
      int flags = changedFlags | 6;
      if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
         BaseModifier root = BaseModifier.empty;
         Cards.card(SizeModifiers.fillMaxWidth(root, 1.0F), null, null, null, SharedSingletons.FILLER_CONTENT, composer, 24576, 14);
         modifier = root;
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new IndexedContent(changedFlags, 24, modifier);
      }
   }

   /**
    * Row with the title text and the value in whole degrees, then a spacer of height 4, then a
    * slider over range that reports through onValueChange.
    */
   public static final void labeledSlider(int titleRes, float value, SliderRange range, SuspendPredicate onValueChange, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-1317241425);
      int flags = changedFlags | (composer.changedInt(titleRes) ? 4 : 2) | (composer.changedFloat(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024);
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         HorizontalArrangement arrangement = LayoutDefaults.start;
         VerticalAlignment alignment = Alignments.centerVertically;
         BaseModifier root = BaseModifier.empty;
         UiModifier rowModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
         RowPolicy policy = RowLayout.rowPolicy(arrangement, alignment, composer, 54);
         // The row node is set up by hand: the compound key hash folds to an int with
         // Long.hashCode, a node is created while inserting or reused otherwise, then policy,
         // locals, key hash, hook and modifier are applied in that order before the children.
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalValues localMap = composer.currentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         NodeConstructor factory = UiNodeOps.factory;
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
         NodeUpdater.set(UiNodeOps.setCompositionLocals, composer, localMap);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(UiNodeOps.setCompositeKeyHash, composer, keyHashValue);
         NodeUpdater.applyHook(composer, UiNodeOps.nodeHook);
         NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
         TextComposables.text(StringRes.string(titleRes, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         // The int cast truncates toward zero, so 12.7 shows as 12° and -0.5 as 0°.
         TextComposables.text((int) value + "\u00b0", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         // endGroup(true) closes the row node, so the spacer and slider that follow are emitted
         // after the row, not inside it.
         composer.endGroup(true);
         ComposeUtils.spacer(composer, SizeModifiers.height(root, 4.0F));
         // Bits are moved into the slider's slots: value 0x70 >> 3 to 0xe, onValueChange 0x1c00 >>
         // 6 to 0x70, and range 0x380 << 6 to 0xe000.
         Sliders.slider(value, onValueChange, null, false, range, 0, null, null, composer, flags >> 3 & 0xe | flags >> 6 & 0x70 | 0xe000 & flags << 6, 492);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SliderRestart(titleRes, value, range, onValueChange, changedFlags);
      }
   }

   /**
    * Full-width card around CardContent built from spec and three producers.
    */
   public static final void cardWithSlots(CardSpec spec, Producer first, Producer second, Producer third, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-1131775460);
      int flags = (composer.changed(spec) ? 4 : 2) | changedFlags;
      // A producer slot is queried only when the caller left it 0; if changedFlags already holds
      // 0x10 there, first reads as unchanged and changedInstance(first) is not called.
      if ((changedFlags & 0x30) == 0) {
         flags |= composer.changedInstance(first) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         flags |= composer.changedInstance(second) ? 256 : 128;
      }

      if ((changedFlags & 0xc00) == 0) {
         flags |= composer.changedInstance(third) ? 2048 : 1024;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         Cards.card(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F), null, null, null, UiBuilders.rememberLambda(-145183551, new CardContent(spec, first, third, second, 10), composer), composer, 24582, 14);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new CardRestart(spec, first, second, third, changedFlags);
      }
   }

   /**
    * Drag-reorderable list in a lazy column with rows of height 48. Bit 4 of defaults means no
    * lockedItems was given, and an empty set takes its place.
    */
   public static final void reorderableList(ArrayList initialItems, List selectedItems, Set lockedItems, String query, SuspendPredicate onItemsChanged, SuspendPredicate onItemToggled, SuspendPredicate onItemMoved, UiComposer composer, int changedFlags, int defaults) {
      composer.startRestartGroup(-1458947347);
      int flags = (composer.changed(initialItems) ? 4 : 2) | changedFlags | (composer.changed(selectedItems) ? 32 : 16);
      int lockedDefault = defaults & 4;
      Set locked;
      // With the default bit set, the locked slot is marked 0x180 and changed(lockedItems) is
      // never called; the empty set itself is substituted only inside the executing branch.
      if (lockedDefault != 0) {
         flags |= 0x180;
         locked = lockedItems;
      } else if ((changedFlags & 0x180) == 0) {
         locked = lockedItems;
         flags |= composer.changed(lockedItems) ? 256 : 128;
      } else {
         locked = lockedItems;
      }

      int allFlags = flags | (composer.changed(query) ? 2048 : 1024) | (composer.changedInstance(onItemToggled) ? 131072 : 65536) | (composer.changedInstance(onItemMoved) ? 1048576 : 524288);
      // 0x92493 covers bit 0 and the slots of initial items, selection, locked set, query, toggle
      // and move callbacks; 599186 is the all-unchanged pattern of those slots.
      if (composer.shouldExecute(allFlags & 1, (0x92493 & allFlags) != 599186)) {
         if (lockedDefault != 0) {
            locked = SetsKt.emptySet();
         }

         // The row height in pixels comes from the density local, so a density of 3 gives 144.
         float itemHeightPx = ((DensityInfo) composer.consume(Locals.DENSITY)).toPx(48.0F);
         ListStateRef listState = ListStates.rememberListState(composer);
         // (allFlags & 0xe) == 4 means initialItems changed; the list is then rebuilt from it,
         // dropping any order held in the old ItemStateList.
         boolean itemsChanged = (allFlags & 0xe) == 4;
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = SlotMarkers.empty;
         if (itemsChanged || remembered == empty) {
            ItemStateList newItems = new ItemStateList();
            remembered = newItems;
            newItems.addAll(initialItems);
            composer.updateRememberedValue(remembered);
         }

         ItemStateList items = (ItemStateList) remembered;
         Object rememberedDragged = composer.rememberedValue();
         if (rememberedDragged == empty) {
            // draggedIndex starts at -1 and dragOffset at 0.0F; both are created once and shared
            // with the content lambda.
            rememberedDragged = new IntHolder(-1);
            composer.updateRememberedValue(rememberedDragged);
         }

         IntHolder draggedIndex = (IntHolder) rememberedDragged;
         Object rememberedOffset = composer.rememberedValue();
         if (rememberedOffset == empty) {
            rememberedOffset = createMutableState(0.0F);
            composer.updateRememberedValue(rememberedOffset);
         }

         MutableValue dragOffset = (MutableValue) rememberedOffset;
         // The list gets an explicit height of items.size() × 48, so 5 items give 240.
         UiModifier listModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F), items.size() * 48.0F);
         // The content lambda is rebuilt when locked, items, selection, query, either callback
         // slot or the pixel height changes; the slot tests reuse bits already gathered, so only
         // changed(items) and changedFloat query the composer.
         boolean contentChanged = (allFlags & 0x380) == 256 | composer.changed(items) | (allFlags & 0x70) == 32 | (allFlags & 0x1c00) == 2048
               | (0x70000 & allFlags) == 131072 | (allFlags & 0x380000) == 1048576 | composer.changedFloat(itemHeightPx);
         Object rememberedContent = composer.rememberedValue();
         if (contentChanged || rememberedContent == empty) {
            ReorderListContent content = new ReorderListContent(items, locked, draggedIndex, dragOffset, selectedItems, query, onItemToggled, onItemsChanged, onItemMoved, itemHeightPx);
            composer.updateRememberedValue(content);
            rememberedContent = content;
         }

         UiSupport.lazyColumn(0, 508, null, null, null, null, (SuspendPredicate) rememberedContent, composer, listState, listModifier, null, false);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ReorderListRestart(initialItems, selectedItems, locked, query, onItemsChanged, onItemToggled, onItemMoved, changedFlags, defaults);
      }
   }

   /**
    * Full-width card around CardContent, plus a launched effect that reports spec.errorRes when it
    * is non-zero.
    */
   public static final void settingsGroup(GroupSpec spec, Producer first, Producer second, Producer third, Producer onErrorShown, SuspendPredicate onError, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(1589433487);
      int flags = (composer.changedInstance(spec) ? 4 : 2) | changedFlags;
      if ((changedFlags & 0x30) == 0) {
         flags |= composer.changedInstance(first) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         flags |= composer.changedInstance(second) ? 256 : 128;
      }

      if ((changedFlags & 0xc00) == 0) {
         flags |= composer.changedInstance(third) ? 2048 : 1024;
      }

      if ((changedFlags & 0x6000) == 0) {
         flags |= composer.changedInstance(onErrorShown) ? 16384 : 8192;
      }

      // The onError slot is queried only when the caller left bits 0x30000 at 0.
      int allFlags = (0x30000 & changedFlags) == 0 ? flags | (composer.changedInstance(onError) ? 131072 : 65536) : flags;
      if (composer.shouldExecute(allFlags & 1, (allFlags & 0x12493) != 74898)) {
         Cards.card(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F), null, null, null, UiBuilders.rememberLambda(-1280684620, new CardContent(spec, first, second, third, 13), composer), composer, 24582, 14);
         int errorRes = spec.errorRes;
         // Both branches open and close a replace group under different keys, so showing or hiding
         // the error swaps whole groups instead of changing the call sequence inside one.
         if (errorRes != 0) {
            composer.startReplaceGroup(-1198978646);
            String errorText = StringRes.string(errorRes, composer);
            Integer effectKey = errorRes;
            // ErrorEffect is rebuilt when the error text changes, when onError reads changed
            // (0x70000 equals 131072), or when onErrorShown reads changed (0xe000 equals 16384).
            boolean errorChanged = (allFlags & 0x70000) == 131072;
            boolean keysChanged = composer.changed(errorText) | errorChanged | (allFlags & 0xe000) == 16384;
            Object remembered = composer.rememberedValue();
            if (keysChanged || remembered == SlotMarkers.empty) {
               remembered = new ErrorEffect(onError, errorText, onErrorShown, null);
               composer.updateRememberedValue(remembered);
            }

            // The boxed error id is passed as the effect's key.
            Effects.launchedEffect((SuspendFunction) remembered, composer, effectKey);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1198754733);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new GroupRestart(spec, first, second, third, onErrorShown, onError, changedFlags, 4);
      }
   }

   /**
    * Full-width card around ButtonContent for section and onAction.
    */
   public static final void fullWidthButton(SettingsSection section, SuspendPredicate onAction, UiModifier modifier, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-1023729804);
      int flags = (composer.changedInstance(section) ? 4 : 2) | changedFlags;
      // 0x180 is OR-ed into the modifier slot, so the skip test (0x93 against 146) reads that slot
      // as unchanged.
      int allFlags = ((changedFlags & 0x30) == 0 ? flags | (composer.changedInstance(onAction) ? 32 : 16) : flags) | 0x180;
      UiModifier usedModifier;
      if (composer.shouldExecute(allFlags & 1, (allFlags & 0x93) != 146)) {
         BaseModifier root = BaseModifier.empty;
         Cards.card(SizeModifiers.fillMaxWidth(root, 1.0F), null, null, null, UiBuilders.rememberLambda(2075881263, new ButtonContent(section, onAction, 10), composer), composer, 24576, 14);
         usedModifier = root;
      } else {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new RestartLambda(section, onAction, usedModifier, changedFlags, 20);
      }
   }

   /**
    * Full-width card around ThreeArgContent with three producers; each slot is queried only when
    * the caller left it 0.
    */
   public static final void twoLabelRow(Producer first, Producer second, Producer third, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(2130646822);
      int flags;
      if ((changedFlags & 6) == 0) {
         flags = (composer.changedInstance(first) ? 4 : 2) | changedFlags;
      } else {
         flags = changedFlags;
      }

      if ((changedFlags & 0x30) == 0) {
         flags |= composer.changedInstance(second) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         flags |= composer.changedInstance(third) ? 256 : 128;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         Cards.card(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F), null, null, null, UiBuilders.rememberLambda(-109700703, new ThreeArgContent(first, second, third, 12), composer), composer, 24582, 14);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new RestartLambda(first, second, third, changedFlags, 21);
      }
   }

   /**
    * Settings entry point: builds the view model from the application's container, collects its
    * state, renders settingsContent, and shows error and message dialogs while they are set.
    */
   public static final void settingsRoute(int changedFlags, UiComposer composer) {
      composer.startRestartGroup(14891042);
      // With no parameters, any non-zero changedFlags counts as a reason to run.
      if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
         Context context = (Context) composer.consume(AndroidLocals.context);
         Context applicationContext = context.getApplicationContext();
         // The application context must be a MainApplication; any other class makes this cast
         // throw ClassCastException.
         AppContainer container = ((MainApplication) applicationContext).appContainer();
         androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder builder = new androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder();
         ViewModelInitializer initializer = new ViewModelInitializer(container, 6);
         builder.addInitializer(JvmClassMappingKt.getKotlinClass(SettingsViewModel.class), initializer);
         androidx.lifecycle.ViewModelProvider.Factory factory = builder.build();
         androidx.lifecycle.ViewModelStoreOwner owner = StoreOwners.current(composer);
         // A missing store owner goes to Checks.illegalState; if that call returns, the function
         // returns at once.
         if (owner == null) {
            Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         androidx.lifecycle.viewmodel.CreationExtras extras = UiSupport.creationExtras(owner);
         SettingsViewModel viewModel = (SettingsViewModel) UiKit.viewModel(JvmClassMappingKt.getKotlinClass(SettingsViewModel.class), owner, factory, extras, composer);
         // uiState is collected during composition and read with getValue, so this pass renders
         // the current value.
         SettingsState state = (SettingsState) Flows.collectAsState(viewModel.uiState, composer).getValue();
         boolean viewModelChanged = composer.changedInstance(viewModel);
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = SlotMarkers.empty;
         // The onAction method reference is rebuilt only for a different view model instance, so
         // settingsContent receives the same callback object across passes.
         if (viewModelChanged || remembered == empty) {
            MethodReference onAction = new MethodReference(1, viewModel, SettingsViewModel.class, "onAction", "onAction(Lcom/rtbishop/look4sat/feature/settings/SettingsAction;)V", 0, 17);
            composer.updateRememberedValue(onAction);
            remembered = onAction;
         }

         settingsContent(state, (SuspendPredicate) (CallableRef) remembered, (DataRepository) container.dataRepository.getValue(), (QrzService) container.qrzService.getValue(), composer, 8);
         // Each dialog has its own replace group; the null branch opens and closes an empty group
         // under a different key.
         SettingsError error = (SettingsError) viewModel.errorDialog.getValue();
         if (error != null) {
            composer.startReplaceGroup(1238037104);
            boolean changed = composer.changedInstance(viewModel);
            Object rememberedDismiss = composer.rememberedValue();
            if (changed || rememberedDismiss == empty) {
               rememberedDismiss = new DismissAction(viewModel, 0);
               composer.updateRememberedValue(rememberedDismiss);
            }

            UiBuilders.alertDialog((Producer) rememberedDismiss, UiBuilders.rememberLambda(369759093, new DialogContent(viewModel, 0), composer), null, UiBuilders.rememberLambda(1316796979, new DialogContent(viewModel, 1), composer),
                  SharedSingletons.ERROR_DIALOG_TITLE, UiBuilders.rememberLambda(-1557613488, new IndexedContent(23, error), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1238944288);
            composer.endGroup(false);
         }

         // A non-null message shows a second dialog, whose dismiss action and buttons are keyed on
         // the view model as above.
         String message = (String) viewModel.messageDialog.getValue();
         if (message != null) {
            composer.startReplaceGroup(1239103442);
            boolean changed = composer.changedInstance(viewModel);
            Object rememberedDismiss = composer.rememberedValue();
            if (changed || rememberedDismiss == empty) {
               rememberedDismiss = new DismissAction(viewModel, 1);
               composer.updateRememberedValue(rememberedDismiss);
            }

            UiBuilders.alertDialog((Producer) rememberedDismiss, UiBuilders.rememberLambda(1353545260, new TripleLambda(context, message, viewModel, 15), composer), null,
                  UiBuilders.rememberLambda(923886954, new DialogContent(viewModel, 2), composer), SharedSingletons.MESSAGE_DIALOG_TITLE, UiBuilders.rememberLambda(279399495, new TextContent(8, message), composer), null, 0L,
                  0L, 0L, 0L, null, composer, 1772592);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1240100960);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new MultiLambda(changedFlags);
      }
   }

   /**
    * Settings body: remembers which dialogs are open, registers the location, satellites,
    * transceivers, bluetooth, network and import launchers, shows each open dialog, and lays out a
    * scaffold with AboutContent and SettingsBody.
    */
   public static final void settingsContent(SettingsState state, SuspendPredicate onAction, DataRepository repository, QrzService qrzService, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-160393074);
      int flags = changedFlags | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changed(repository) ? 256 : 128) | (composer.changed(qrzService) ? 2048 : 1024);
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         // An empty inputs array means the dialog holder's stored value is never discarded for
         // changed inputs.
         Object[] noInputs = new Object[0];
         composer.startReplaceGroup(161049759);
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = SlotMarkers.empty;
         if (remembered == empty) {
            remembered = new MultiLambda(28, (byte) 0);
            composer.updateRememberedValue(remembered);
         }

         SuspendFunction saveDialogs = (SuspendFunction) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new ValueLambda(1);
            composer.updateRememberedValue(remembered);
         }

         SuspendPredicate restoreDialogs = (SuspendPredicate) remembered;
         // The dialog flags are saved and restored through SavedStateController, built from the
         // two remembered lambdas inside a replace group.
         SavedStateController dialogSaver = new SavedStateController(saveDialogs, restoreDialogs, 3);
         composer.endGroup(false);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new ServiceFactory(18);
            composer.updateRememberedValue(remembered);
         }

         // 384 is 0x180; rememberSaveableWith shifts it left by 3 to 0xc00 and adds 0x180, giving
         // 0xd80.
         DialogStates dialogs = (DialogStates) rememberSaveableWith(noInputs, dialogSaver, (Producer) remembered, composer, 384);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = createMutableState(null);
            composer.updateRememberedValue(remembered);
         }

         // importSource and importTarget start null; the two StateSwap producers are built once
         // over both holders, in opposite orders.
         MutableValue importSource = (MutableValue) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = createMutableState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableValue importTarget = (MutableValue) remembered;
         boolean dialogsChanged = composer.changed(dialogs);
         remembered = composer.rememberedValue();
         if (dialogsChanged || remembered == empty) {
            remembered = new DialogToggle(dialogs, 4);
            composer.updateRememberedValue(remembered);
         }

         // The bluetooth and network DialogToggle actions are keyed on dialogs and later given to
         // the permission result handlers.
         Producer bluetoothAction = (Producer) remembered;
         dialogsChanged = composer.changed(dialogs);
         remembered = composer.rememberedValue();
         if (dialogsChanged || remembered == empty) {
            remembered = new DialogToggle(dialogs, 10);
            composer.updateRememberedValue(remembered);
         }

         Producer networkAction = (Producer) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new StateSwap(importSource, importTarget, 2);
            composer.updateRememberedValue(remembered);
         }

         Producer takeImportSource = (Producer) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new StateSwap(importTarget, importSource, 3);
            composer.updateRememberedValue(remembered);
         }

         Producer takeImportTarget = (Producer) remembered;
         // launcherFlags copies onAction's slot (0x70) into slot 0 and ORs in 0x6c00. The onAction
         // test then reads 0 as asking changed(onAction), 4 as changed and 2 as unchanged; 2 ^ 6 =
         // 4 is not above 4, so no query is made.
         int launcherFlags = flags >> 3 & 0xe | 0x6c00;
         String gpsError = StringRes.string(R.string.prefs_loc_gps_error, composer);
         ResultContract locationContract = new ResultContract(2);
         int callbackChanged = launcherFlags & 0xe ^ 6;
         boolean actionChanged;
         // The test is repeated before each launcher, and each repeat makes its own
         // changed(onAction) call when slot 0 is 0.
         if ((callbackChanged <= 4 || !composer.changed(onAction)) && (launcherFlags & 6) != 4) {
            actionChanged = false;
         } else {
            actionChanged = true;
         }

         boolean keysChanged = actionChanged | composer.changed(gpsError);
         remembered = composer.rememberedValue();
         if (keysChanged || remembered == empty) {
            remembered = new ResultHandler(onAction, gpsError, 1);
            composer.updateRememberedValue(remembered);
         }

         // Each launcher pairs a ResultContract with a handler that is rebuilt when onAction or
         // its error text changes.
         ResultLauncher locationLauncher = ActivityResultHelper.rememberLauncher(locationContract, (SuspendPredicate) remembered, composer, 0);
         String satellitesError = StringRes.string(R.string.prefs_data_import_satellites_error, composer);
         String transceiversError = StringRes.string(R.string.prefs_data_import_transceivers_error, composer);
         ResultContract satellitesContract = new ResultContract(0);
         if ((callbackChanged <= 4 || !composer.changed(onAction)) && (launcherFlags & 6) != 4) {
            actionChanged = false;
         } else {
            actionChanged = true;
         }

         keysChanged = actionChanged | composer.changed(satellitesError);
         remembered = composer.rememberedValue();
         if (keysChanged || remembered == empty) {
            remembered = new ResultHandler(onAction, satellitesError, 2);
            composer.updateRememberedValue(remembered);
         }

         ResultLauncher satellitesLauncher = ActivityResultHelper.rememberLauncher(satellitesContract, (SuspendPredicate) remembered, composer, 0);
         ResultContract transceiversContract = new ResultContract(0);
         if ((callbackChanged <= 4 || !composer.changed(onAction)) && (launcherFlags & 6) != 4) {
            actionChanged = false;
         } else {
            actionChanged = true;
         }

         keysChanged = actionChanged | composer.changed(transceiversError);
         remembered = composer.rememberedValue();
         if (keysChanged || remembered == empty) {
            remembered = new ResultHandler(onAction, transceiversError, 3);
            composer.updateRememberedValue(remembered);
         }

         ResultLauncher transceiversLauncher = ActivityResultHelper.rememberLauncher(transceiversContract, (SuspendPredicate) remembered, composer, 0);
         String bluetoothError = StringRes.string(R.string.prefs_bt_perm_error, composer);
         // BLUETOOTH_CONNECT is a runtime permission from API 31 onward; older releases use
         // BLUETOOTH.
         String bluetoothPermission = Build.VERSION.SDK_INT < 31 ? "android.permission.BLUETOOTH"
               : "android.permission.BLUETOOTH_CONNECT";
         ResultContract bluetoothContract = new ResultContract(1);
         // Here changed(bluetoothAction) runs first, followed by the inlined onAction test and the
         // error text check.
         keysChanged = composer.changed(bluetoothAction) | (callbackChanged > 4 && composer.changed(onAction) || (launcherFlags & 6) == 4) | composer.changed(bluetoothError);
         remembered = composer.rememberedValue();
         if (keysChanged || remembered == empty) {
            remembered = new PermissionResultHandler(bluetoothAction, onAction, bluetoothError, 0);
            composer.updateRememberedValue(remembered);
         }

         ResultLauncher bluetoothLauncher = ActivityResultHelper.rememberLauncher(bluetoothContract, (SuspendPredicate) remembered, composer, 0);
         String networkError = StringRes.string(R.string.prefs_net_perm_error, composer);
         ResultContract networkContract = new ResultContract(1);
         boolean networkActionChanged = composer.changed(networkAction);
         if ((callbackChanged <= 4 || !composer.changed(onAction)) && (launcherFlags & 6) != 4) {
            actionChanged = false;
         } else {
            actionChanged = true;
         }

         keysChanged = networkActionChanged | actionChanged | composer.changed(networkError);
         remembered = composer.rememberedValue();
         if (keysChanged || remembered == empty) {
            remembered = new PermissionResultHandler(networkAction, onAction, networkError, 1);
            composer.updateRememberedValue(remembered);
         }

         ResultLauncher networkLauncher = ActivityResultHelper.rememberLauncher(networkContract, (SuspendPredicate) remembered, composer, 0);
         ResultContract importContract = new ResultContract(1);
         actionChanged = callbackChanged > 4 && composer.changed(onAction) || (launcherFlags & 6) == 4;
         keysChanged = composer.changed(satellitesError) | actionChanged;
         remembered = composer.rememberedValue();
         if (keysChanged || remembered == empty) {
            remembered = new ImportResultHandler(takeImportSource, takeImportTarget, onAction, satellitesError, 9);
            composer.updateRememberedValue(remembered);
         }

         ResultLauncher importLauncher = ActivityResultHelper.rememberLauncher(importContract, (SuspendPredicate) remembered, composer, 0);
         remembered = composer.rememberedValue();
         // The launcher bundle is built only on the first pass, from that pass's launchers; later
         // passes reuse it without checking for new launcher objects.
         if (remembered == empty) {
            remembered = new SettingsLaunchers(new LaunchAction(locationLauncher, 3), new LaunchAction(satellitesLauncher, 4), new LaunchAction(transceiversLauncher, 5), new PermissionLaunch(bluetoothLauncher, bluetoothPermission, 8),
                  new PermissionLaunch(networkLauncher, networkAction, 7), new LaunchAction(importLauncher, 2));
            composer.updateRememberedValue(remembered);
         }

         SettingsLaunchers launchers = (SettingsLaunchers) remembered;
         // Each dialog flag picks one of two replace groups; the open branch builds its dismiss
         // toggle keyed on dialogs and its callback keyed on onAction.
         if ((Boolean) dialogs.showLocation.getValue()) {
            composer.startReplaceGroup(2029609453);
            GeoPosition position = state.locationState.position;
            double latitude = position.latitude;
            double longitude = position.longitude;
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 11);
               composer.updateRememberedValue(remembered);
            }

            Producer dismiss = (Producer) remembered;
            // (flags & 0x70) == 32 means onAction changed, and the position callback is then
            // rebuilt.
            boolean onActionChanged = (flags & 0x70) == 32;
            remembered = composer.rememberedValue();
            if (onActionChanged || remembered == empty) {
               remembered = new PositionCallback(onAction, 5);
               composer.updateRememberedValue(remembered);
            }

            Widgets.locationDialog(latitude, longitude, dismiss, (SuspendFunction) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2029892948);
            composer.endGroup(false);
         }

         if ((Boolean) dialogs.showLocator.getValue()) {
            composer.startReplaceGroup(2029925498);
            String locator = state.locationState.position.locator;
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 12);
               composer.updateRememberedValue(remembered);
            }

            Producer dismiss = (Producer) remembered;
            boolean onActionChanged = (flags & 0x70) == 32;
            remembered = composer.rememberedValue();
            if (onActionChanged || remembered == empty) {
               remembered = new ValueCallback(onAction, 21);
               composer.updateRememberedValue(remembered);
            }

            Widgets.locatorDialog(locator, dismiss, (SuspendPredicate) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2030134996);
            composer.endGroup(false);
         }

         if ((Boolean) dialogs.showDataSources.getValue()) {
            composer.startReplaceGroup(2030206327);
            SourceSettings dataSettings = state.data;
            boolean useCustomSatellites = dataSettings.getCustomTleEnabled();
            boolean useCustomTransceivers = dataSettings.getCustomSatnogsEnabled();
            String satellitesUrl = dataSettings.getCustomTleUrl();
            String transceiversUrl = dataSettings.getCustomSatnogsUrl();
            boolean launchersChanged = composer.changed(launchers);
            remembered = composer.rememberedValue();
            if (launchersChanged || remembered == empty) {
               remembered = new TripleLambda(importSource, importTarget, launchers, 16);
               composer.updateRememberedValue(remembered);
            }

            SuspendFunction onImport = (SuspendFunction) remembered;
            keysChanged = composer.changed(launchers) | composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (keysChanged || remembered == empty) {
               remembered = new ImportAction(launchers, dialogs, 1);
               composer.updateRememberedValue(remembered);
            }

            Producer importSatellites = (Producer) remembered;
            keysChanged = composer.changed(launchers) | composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (keysChanged || remembered == empty) {
               remembered = new ImportAction(launchers, dialogs, 0);
               composer.updateRememberedValue(remembered);
            }

            Producer importTransceivers = (Producer) remembered;
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 5);
               composer.updateRememberedValue(remembered);
            }

            Producer dismiss = (Producer) remembered;
            // The state test checks the flag first and calls changedInstance(state) only when slot
            // 0 is not 4, because || short-circuits.
            boolean callbackKeys = (flags & 0x70) == 32 | ((flags & 0xe) == 4 || composer.changedInstance(state));
            remembered = composer.rememberedValue();
            if (callbackKeys || remembered == empty) {
               remembered = new DataSourcesHandler(state, onAction, 2);
               composer.updateRememberedValue(remembered);
            }

            Widgets.dataSourcesDialog(useCustomSatellites, useCustomTransceivers, satellitesUrl, transceiversUrl, onImport, importSatellites, importTransceivers, dismiss, (DataSourcesListener) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2031495028);
            composer.endGroup(false);
         }

         if ((Boolean) dialogs.showOther.getValue()) {
            composer.startReplaceGroup(2031547015);
            OtherSettings otherSettings = state.other;
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 6);
               composer.updateRememberedValue(remembered);
            }

            Producer dismiss = (Producer) remembered;
            boolean onActionChanged = (flags & 0x70) == 32;
            boolean callbackKeys = ((flags & 0xe) == 4 || composer.changedInstance(state)) | onActionChanged;
            remembered = composer.rememberedValue();
            if (callbackKeys || remembered == empty) {
               remembered = new OtherSettingsHandler(onAction, state);
               composer.updateRememberedValue(remembered);
            }

            Widgets.otherSettingsDialog(otherSettings, dismiss, (OtherSettingsListener) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2032359060);
            composer.endGroup(false);
         }

         if ((Boolean) dialogs.showExtra.getValue()) {
            composer.startReplaceGroup(2032409497);
            OtherSettings otherSettings = state.other;
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 7);
               composer.updateRememberedValue(remembered);
            }

            Producer dismiss = (Producer) remembered;
            boolean onActionChanged = (flags & 0x70) == 32;
            boolean callbackKeys = ((flags & 0xe) == 4 || composer.changedInstance(state)) | onActionChanged;
            remembered = composer.rememberedValue();
            if (callbackKeys || remembered == empty) {
               remembered = new ExtraSettingsHandler(onAction, state);
               composer.updateRememberedValue(remembered);
            }

            Widgets.extraSettingsDialog(otherSettings, dismiss, (ExtraSettingsListener) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2033111988);
            composer.endGroup(false);
         }

         if ((Boolean) dialogs.showFilter.getValue()) {
            composer.startReplaceGroup(2033152195);
            FilterSettings filterSettings = state.filter;
            List filterOptions = state.filterOptions;
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 8);
               composer.updateRememberedValue(remembered);
            }

            Producer dismiss = (Producer) remembered;
            boolean onActionChanged = (flags & 0x70) == 32;
            remembered = composer.rememberedValue();
            if (onActionChanged || remembered == empty) {
               remembered = new ValueCallback(onAction, 20);
               composer.updateRememberedValue(remembered);
            }

            Widgets.filterDialog(filterSettings, filterOptions, dismiss, (SuspendPredicate) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2033445300);
            composer.endGroup(false);
         }

         if ((Boolean) dialogs.showInfo.getValue()) {
            composer.startReplaceGroup(2033474316);
            dialogsChanged = composer.changed(dialogs);
            remembered = composer.rememberedValue();
            if (dialogsChanged || remembered == empty) {
               remembered = new DialogToggle(dialogs, 9);
               composer.updateRememberedValue(remembered);
            }

            Widgets.infoDialog((Producer) remembered, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2033543508);
            composer.endGroup(false);
         }

         // The URI opener local feeds the openUrl lambda, which is rebuilt for a new opener
         // instance; the URL and title strings go to AboutContent.
         UriOpener uriOpener = (UriOpener) composer.consume(Locals.URI_HANDLER);
         StringRes.string(R.string.prefs_app_url, composer);
         String donateUrl = StringRes.string(R.string.prefs_donate_url, composer);
         String fdroidTitle = StringRes.string(R.string.prefs_fdroid_title, composer);
         String fdroidUrl = StringRes.string(R.string.prefs_fdroid_url, composer);
         String githubTitle = StringRes.string(R.string.prefs_github_title, composer);
         String githubUrl = StringRes.string(R.string.prefs_github_url, composer);
         String licenseUrl = StringRes.string(R.string.prefs_license_url, composer);
         String privacyUrl = StringRes.string(R.string.prefs_privacy_url, composer);
         boolean uriOpenerChanged = composer.changedInstance(uriOpener);
         remembered = composer.rememberedValue();
         if (uriOpenerChanged || remembered == empty) {
            remembered = new StateLambda(23, uriOpener);
            composer.updateRememberedValue(remembered);
         }

         SuspendPredicate openUrl = (SuspendPredicate) remembered;
         Layouts.scaffold(UiBuilders.rememberLambda(-444312207, new AboutContent(state, dialogs, openUrl, donateUrl, licenseUrl, privacyUrl, fdroidUrl, fdroidTitle, githubUrl, githubTitle), composer), null,
               UiBuilders.rememberLambda(-1134143697, new SettingsBody(state, launchers, dialogs, onAction, repository, qrzService, 3), composer), composer, 390);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SettingsRestart(state, onAction, repository, qrzService, changedFlags, 13);
      }
   }

   /**
    * Row with the titleRes text followed by a switch bound to checked and onCheckedChange.
    */
   public static final void toggleRow(int titleRes, boolean checked, SuspendPredicate onCheckedChange, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-1538814235);
      int flags = (composer.changedInt(titleRes) ? 4 : 2) | changedFlags;
      if ((changedFlags & 0x30) == 0) {
         flags |= composer.changedBoolean(checked) ? 32 : 16;
      }

      if ((changedFlags & 0x180) == 0) {
         flags |= composer.changedInstance(onCheckedChange) ? 256 : 128;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         HorizontalArrangement arrangement = LayoutDefaults.start;
         VerticalAlignment alignment = Alignments.centerVertically;
         UiModifier rowModifier = SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F);
         RowPolicy policy = RowLayout.rowPolicy(arrangement, alignment, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalValues localMap = composer.currentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         NodeConstructor factory = UiNodeOps.factory;
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
         NodeUpdater.set(UiNodeOps.setCompositionLocals, composer, localMap);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(UiNodeOps.setCompositeKeyHash, composer, keyHashValue);
         NodeUpdater.applyHook(composer, UiNodeOps.nodeHook);
         NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
         TextComposables.text(StringRes.string(titleRes, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         // flags >> 3 & 0x7e moves checked (0x70) and onCheckedChange (0x380) into the switch's
         // first two slots, so 32 becomes 4.
         Toggles.switchControl(checked, onCheckedChange, null, false, null, composer, flags >> 3 & 0x7e, 124);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ToggleRestart(titleRes, checked, onCheckedChange, changedFlags);
      }
   }

   /**
    * Like toggleRow, but the row and the title carry WeightModifier(1.0F, true), and the parameter
    * slots start at 0x70 instead of 0x7.
    */
   public static final void toggleRowFilled(int titleRes, boolean checked, SuspendPredicate onCheckedChange, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(164049781);
      int flags = changedFlags | (composer.changedInt(titleRes) ? 32 : 16) | (composer.changedBoolean(checked) ? 256 : 128) | (composer.changedInstance(onCheckedChange) ? 2048 : 1024);
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         HorizontalArrangement arrangement = LayoutDefaults.start;
         VerticalAlignment alignment = Alignments.centerVertically;
         if (!(1.0F > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero");
         }

         WeightModifier rowModifier = new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
         RowPolicy policy = RowLayout.rowPolicy(arrangement, alignment, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalValues localMap = composer.currentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
         NodeConstructor factory = UiNodeOps.factory;
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
         NodeUpdater.set(UiNodeOps.setCompositionLocals, composer, localMap);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(UiNodeOps.setCompositeKeyHash, composer, keyHashValue);
         NodeUpdater.applyHook(composer, UiNodeOps.nodeHook);
         NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
         TextComposables.text(StringRes.string(titleRes, composer), new WeightModifier(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
         // flags >> 6 & 0x7e moves checked (0x380) and onCheckedChange (0x1c00) into the switch's
         // first two slots, so 256 becomes 4.
         Toggles.switchControl(checked, onCheckedChange, null, false, null, composer, flags >> 6 & 0x7e, 124);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ToggleFilledRestart(titleRes, checked, onCheckedChange, changedFlags);
      }
   }

   // Start goes into the high 32 bits, end into the low 32 bits.
   public static final long packRange(int start, int end) {
      // RangeChecks.fail reports a negative bound; if it returns, packing goes ahead.
      if (start < 0 || end < 0) {
         RangeChecks.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
      }

      // end is masked to 32 bits so its sign bits never spill into start's half; packRange(3, 7)
      // gives 0x00000003_00000007.
      return end & 0xffffffffL | (long) start << 32;
   }

   /**
    * Card around LinkContent with onClick and text, using the caller's modifier.
    */
   public static final void externalLinkText(Producer onClick, UiModifier modifier, String text, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-1578672916);
      int flags = changedFlags | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(text) ? 256 : 128);
      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         // flags >> 3 & 0xe moves the modifier slot (0x70) down to the card's first slot.
         Cards.card(modifier, null, null, null, UiBuilders.rememberLambda(61497041, new LinkContent(1, onClick, text), composer), composer, flags >> 3 & 0xe | 0x6000, 14);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new TripleLambda(onClick, modifier, text, changedFlags, 14);
      }
   }

   /**
    * Card listing the app's screens in the saved order, split into visible and hidden lists, with
    * toggle, reset and move callbacks.
    */
   public static final void navigationMenu(List savedOrder, List hiddenRoutes, List disabledRoutes, SuspendPredicate onRouteToggled, Producer onReset, SuspendFunction onMove, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(1981172757);
      int flags = changedFlags | (composer.changed(savedOrder) ? 4 : 2) | (composer.changed(hiddenRoutes) ? 32 : 16) | (composer.changed(disabledRoutes) ? 256 : 128)
            | (composer.changedInstance(onRouteToggled) ? 2048 : 1024) | (composer.changedInstance(onReset) ? 16384 : 8192) | (composer.changedInstance(onMove) ? 131072 : 65536);
      if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
         // Each pair links a string resource to a route name; only the route names are passed to
         // orderScreens.
         CharIntPair[] screens = new CharIntPair[]{new CharIntPair(R.string.nav_sat, "Satellites"), new CharIntPair(R.string.nav_pass, "Passes"), new CharIntPair(R.string.nav_radar, "Radar"), new CharIntPair(R.string.nav_mutual, "Mutual"), new CharIntPair(R.string.nav_roaming, "Roaming"), new CharIntPair(R.string.nav_cw, "CwDecode"), new CharIntPair(R.string.nav_log, "WavelogLog"), new CharIntPair(R.string.nav_amsat, "AMSAT"), new CharIntPair(R.string.nav_map, "Map"), new CharIntPair(R.string.nav_prefs, "Settings")};
         List screenList = CollectionsKt.listOf(screens);
         // The screen list is created anew on each pass and then passed to changed; the order is
         // recomputed when that call, hiddenRoutes, disabledRoutes or savedOrder reports a change.
         boolean changed = composer.changed(screenList) | (flags & 0x70) == 32 | (flags & 0x380) == 256 | (flags & 0xe) == 4;
         Object remembered = composer.rememberedValue();
         if (changed || remembered == SlotMarkers.empty) {
            List defaultOrder = ScreenOrdering.DEFAULT_ORDER;
            // collectionSizeOrDefault returns the list's size, 10, because it is a Collection, and
            // the routes keep the array's order.
            ArrayList<String> routes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(screenList, 10));
            Iterator iterator = screenList.iterator();
            while (iterator.hasNext()) {
               routes.add((String) ((CharIntPair) iterator.next()).second);
            }

            // orderScreens receives the ten routes with the hidden, disabled and saved lists, and
            // the ScreenLists it returns supplies the visible and hidden lists for the card.
            remembered = ScreenOrdering.orderScreens(routes, hiddenRoutes, disabledRoutes, savedOrder);
            composer.updateRememberedValue(remembered);
         }

         ScreenLists order = (ScreenLists) remembered;
         ArrayList visible = order.visible;
         ArrayList hidden = order.hidden;
         Cards.card(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F), null, null, null,
               UiBuilders.rememberLambda(-257029702, new SettingsListContent(screenList, visible, hiddenRoutes, disabledRoutes, onMove, hidden, onReset, savedOrder, onRouteToggled), composer), composer, 24582, 14);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new NavigationRestart(savedOrder, hiddenRoutes, disabledRoutes, onRouteToggled, onReset, onMove, changedFlags);
      }
   }

   /**
    * Circular indicator while loading, otherwise a determinate indicator, both given 6 as the
    * first padding value.
    */
   public static final void progressOrPlaceholder(boolean loading, UiModifier modifier, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(-2095330046);
      int flags = (composer.changedBoolean(loading) ? 4 : 2) | changedFlags | (composer.changed(modifier) ? 32 : 16);
      // 0x13 covers bit 0 and the first two slots; 18 (2 + 16) is their all-unchanged pattern.
      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         if (loading) {
            composer.startReplaceGroup(1077371254);
            ProgressIndicators.circular(PaddingModifiers.paddingWithDefaults(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, 0, 0.0F, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1077458581);
            UiModifier padded = PaddingModifiers.paddingWithDefaults(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.empty;
            if (remembered == empty) {
               // The progress producer and the draw lambda are created once and never rebuilt.
               remembered = new ServiceFactory(19);
               composer.updateRememberedValue(remembered);
            }

            Producer progress = (Producer) remembered;
            Object rememberedDraw = composer.rememberedValue();
            if (rememberedDraw == empty) {
               rememberedDraw = new ValueLambda(4);
               composer.updateRememberedValue(rememberedDraw);
            }

            ProgressIndicators.determinate(progress, padded, 0L, 0L, 0, 0.0F, (SuspendPredicate) rememberedDraw, composer, 1572870);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ProgressRestart(loading, modifier, changedFlags, 4);
      }
   }

   /**
    * Card for the section, plus, while showDialog is true, a dialog built from the stored cookie,
    * the test result, a testing flag and five status strings.
    */
   public static final void qrzSettings(SettingsSection section, SuspendPredicate onAction, DataRepository repository, QrzService qrzService, UiComposer composer, int changedFlags) {
      composer.startRestartGroup(896999555);
      // repository has no slot in these flags; 0x413 tests bit 0 and the slots of section,
      // onAction and qrzService, and 1042 (2 + 16 + 1024) is their all-unchanged pattern.
      int flags = changedFlags | (composer.changedInstance(section) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changed(qrzService) ? 2048 : 1024);
      if (composer.shouldExecute(flags & 1, (flags & 0x413) != 1042)) {
         Context context = (Context) composer.consume(AndroidLocals.context);
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = SlotMarkers.empty;
         if (remembered == empty) {
            remembered = createMutableState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         MutableValue showDialog = (MutableValue) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // The cookie is read from private preferences only when the slot is first filled, so
            // later writes to that preference do not reach this state; mode 0 is
            // Context.MODE_PRIVATE, and a missing entry reads as the empty string.
            String cookie = context.getSharedPreferences("qrz_cookie", 0).getString("cookie", "");
            remembered = createMutableState(cookie != null ? cookie : "");
            composer.updateRememberedValue(remembered);
         }

         MutableValue cookieState = (MutableValue) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = createMutableState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableValue testResult = (MutableValue) remembered;
         String emptyMessage = StringRes.string(R.string.qrz_test_empty, composer);
         String signedOutMessage = StringRes.string(R.string.qrz_test_signed_out, composer);
         String okMessage = StringRes.string(R.string.qrz_test_ok, composer);
         String noGridMessage = StringRes.string(R.string.qrz_test_no_grid, composer);
         String unreachableMessage = StringRes.string(R.string.qrz_test_unreachable, composer);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = createMutableState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         MutableValue testing = (MutableValue) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = Effects.rememberScope(composer);
            composer.updateRememberedValue(remembered);
         }

         // The remembered coroutine scope is passed to QrzTestContent along with the result and
         // testing states.
         CoroutineScopeRef scope = (CoroutineScopeRef) remembered;
         Cards.card(SizeModifiers.fillMaxWidth(BaseModifier.empty, 1.0F), null, null, null, UiBuilders.rememberLambda(588700094, new ThreeArgContent(section, onAction, showDialog, 10), composer), composer, 24582, 14);
         if ((Boolean) showDialog.getValue()) {
            composer.startReplaceGroup(-768180148);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
               // FlagReset is built once over showDialog and serves as the dialog's dismiss
               // action.
               remembered = new FlagReset(showDialog, 1);
               composer.updateRememberedValue(remembered);
            }

            UiBuilders.alertDialog((Producer) remembered, UiBuilders.rememberLambda(1571545366, new TripleLambda(context, cookieState, showDialog, 13), composer), null,
                  UiBuilders.rememberLambda(740891732, new DialogButtons(showDialog, 5), composer), SharedSingletons.QRZ_DIALOG_TITLE,
                  UiBuilders.rememberLambda(-505088719, new QrzTestContent(scope, cookieState, testResult, testing, qrzService, emptyMessage, signedOutMessage, okMessage, noGridMessage, unreachableMessage), composer), null, 0L, 0L, 0L, 0L,
                  null, composer, 1772598);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-764748417);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateBlock = new SettingsRestart(section, onAction, repository, qrzService, changedFlags, 12);
      }
   }

   /**
    * Snaps both ends of a selection to bounds of the word ranges around them, keeping the crossed
    * state from the layout.
    */
   public static final SelectionRange selectionRange(SelectionLayout layout, SelectionAdjustment policy) {
      CrossStatus status = layout.crossStatus();
      SelectionInfo info = (SelectionInfo) layout.info;
      boolean crossed;
      if (status == CrossStatus.CROSSED) {
         crossed = true;
      } else {
         crossed = false;
      }

      return new SelectionRange(selectionPosition(info, crossed, true, policy), selectionPosition(info, crossed, false, policy), crossed);
   }

   /**
    * Moves one end of the selection to one bound of the word range around its offset.
    */
   public static final SelectionPosition selectionPosition(SelectionInfo info, boolean crossed, boolean isStart, SelectionAdjustment policy) {
      int offset;
      if (isStart) {
         offset = info.start;
      } else {
         offset = info.end;
      }

      long range;
      // policy.kind 15 reads word bounds from the text through TextWords; every other kind asks
      // the layout's wordBoundary. In both cases the range is packed with start high and end low.
      switch (policy.kind) {
         case 15: {
            String text = ((TextLayoutInfo) info.buffer).layoutInput.text.value;
            range = packRange(TextWords.wordStart(text, offset), TextWords.wordEnd(text, offset));
            break;
         }
         default:
            range = ((TextLayoutInfo) info.buffer).wordBoundary(offset);
            break;
      }

      long bound;
      // An uncrossed start takes the range start and an uncrossed end takes the range end;
      // crossing swaps them. With a range packed as 0..5 around offset 2, the start handle goes to
      // 0 and the end handle to 5.
      if (crossed ^ isStart) {
         bound = range >> 32;
      } else {
         bound = 0xffffffffL & range;
      }

      return info.createPosition((int) bound);
   }

   /**
    * Builds a position at offset, using the text direction at that offset and the anchor's
    * selectable id.
    */
   public static final SelectionPosition withCharOffset(SelectionPosition anchor, SelectionInfo info, int offset) {
      TextDirection direction = ((TextLayoutInfo) info.buffer).directionAt(offset);
      long selectableId = anchor.selectableId;
      return new SelectionPosition(direction, offset, selectableId);
   }

   public static final void checkElementIndex(int index, int size) {
      // Valid element indexes run from 0 to size - 1, so size 3 rejects both 3 and -1.
      if (index >= 0 && index < size) {
         return;
      }

      Checks.indexOutOfBounds(Messages.twoValues(index, size, "index: ", ", size: "));
   }

   public static final void checkPositionIndex(int index, int size) {
      // A position index may equal size, so size 3 accepts 3 but rejects 4.
      if (index >= 0 && index <= size) {
         return;
      }

      Checks.indexOutOfBounds(Messages.twoValues(index, size, "index: ", ", size: "));
   }

   public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
      // Bounds are tested before order: a fromIndex of -1 or a toIndex above size goes to
      // rangeError, while 4 and 2 with size 5 reach illegalArgument.
      if (fromIndex >= 0 && toIndex <= size) {
         if (fromIndex <= toIndex) {
            return;
         }

         Checks.illegalArgument(Messages.twoValues(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
         return;
      }

      Checks.rangeError("fromIndex: ", fromIndex, ", toIndex: ", toIndex, size);
   }

   /**
    * Clamps both ends of a packed range into [0, max]. Start 2 and end 10 with max 6 repack to
    * 2..6, an end of -3 becomes 0, and a range that needs no change is returned as the same long.
    */
   public static final long coerceRange(long range, int max) {
      int start = (int) (range >> 32);
      int end = 0;
      int coercedStart;
      if (start < 0) {
         coercedStart = 0;
      } else {
         coercedStart = start;
      }

      if (coercedStart > max) {
         coercedStart = max;
      }

      int rawEnd = (int) (0xffffffffL & range);
      if (rawEnd >= 0) {
         end = rawEnd;
      }

      // max is reused to hold the clamped end: it keeps max when end exceeds it and takes end
      // otherwise.
      if (end <= max) {
         max = end;
      }

      if (coercedStart == start && max == rawEnd) {
         return range;
      }

      return packRange(coercedStart, max);
   }

   /**
    * Derives a size class from the window's size in dp and a posture from the window's fold
    * features; the features come from a flow remembered per context.
    */
   public static final WindowLayout rememberLayoutSpec(int changedFlags, UiComposer composer) {
      FoldValue vertical = FoldValue.VERTICAL;
      FoldValue horizontal = FoldValue.HORIZONTAL;
      composer.startReplaceGroup(280825064);
      long windowSize = ((DensityInfo) composer.consume(Locals.DENSITY)).toDpSize(DpSizes.toSize(((PlatformWindowInfo) composer.consume(Locals.WINDOW_INFO)).containerSize()));
      composer.endGroup(false);
      // For each axis, the largest breakpoint minimum not above the window's dp size wins; if the
      // minimums were 0, 600 and 840, a window 700 wide would give 600. No fitting breakpoint
      // calls Checks.noSuchElement and leaves the size class null.
      Set widthBreakpoints = WidthBreakpoints.ALL;
      Set heightBreakpoints = HeightBreakpoints.ALL;
      ArrayList fittingWidths = new ArrayList<>();
      for (Object breakpoint : (Iterable) widthBreakpoints) {
         float minWidth = ((Breakpoint) breakpoint).minDp;
         if (Breakpoint.compare(DpSizes.width(windowSize), minWidth) >= 0) {
            fittingWidths.add(breakpoint);
         }
      }

      Iterator widthIterator = fittingWidths.iterator();
      SizeClass sizeClass;
      if (widthIterator.hasNext()) {
         float maxWidth = ((Breakpoint) widthIterator.next()).minDp;
         while (widthIterator.hasNext()) {
            maxWidth = Math.max(maxWidth, ((Breakpoint) widthIterator.next()).minDp);
         }

         ArrayList fittingHeights = new ArrayList<>();
         for (Object breakpoint : (Iterable) heightBreakpoints) {
            float minHeight = ((Breakpoint) breakpoint).minDp;
            if (Breakpoint.compare(DpSizes.height(windowSize), minHeight) >= 0) {
               fittingHeights.add(breakpoint);
            }
         }

         Iterator heightIterator = fittingHeights.iterator();
         if (heightIterator.hasNext()) {
            float maxHeight = ((Breakpoint) heightIterator.next()).minDp;
            while (heightIterator.hasNext()) {
               maxHeight = Math.max(maxHeight, ((Breakpoint) heightIterator.next()).minDp);
            }

            sizeClass = new SizeClass((int) maxWidth, (int) maxHeight);
         } else {
            Checks.noSuchElement();
            sizeClass = null;
         }
      } else {
         Checks.noSuchElement();
         sizeClass = null;
      }

      Context context = (Context) composer.consume(AndroidLocals.context);
      boolean contextChanged = composer.changed(context);
      Object remembered = composer.rememberedValue();
      if (contextChanged || remembered == SlotMarkers.empty) {
         // The extension backend is used when present; otherwise one SidecarBackend is created
         // behind a lock with a second null check, so concurrent callers share a single instance.
         WindowBackend backend = (WindowBackend) TrackerBackends.EXTENSION_BACKEND.getValue();
         if (backend == null) {
            if (SidecarBackend.instance == null) {
               ReentrantLock lock = SidecarBackend.LOCK;
               lock.lock();
               try {
                  if (SidecarBackend.instance == null) {
                     SidecarCompat sidecar;
                     try {
                        SemanticVersion version = SidecarVersions.current();
                        if (version != null) {
                           SemanticVersion minimum = SemanticVersion.MINIMUM;
                           BigInteger current = (BigInteger) version.bigInteger.getValue();
                           // The sidecar is used only when its version, compared as a BigInteger,
                           // is at least SemanticVersion.MINIMUM and isCompatible agrees. Any
                           // Throwable along the way leaves it null, and the backend is still
                           // built, holding null.
                           if (current.compareTo((BigInteger) minimum.bigInteger.getValue()) >= 0) {
                              sidecar = new SidecarCompat(context);
                              if (!sidecar.isCompatible()) {
                                 sidecar = null;
                              }
                           } else {
                              sidecar = null;
                           }
                        } else {
                           sidecar = null;
                        }
                     } catch (Throwable e) {
                        sidecar = null;
                     }

                     SidecarBackend.instance = new SidecarBackend(sidecar);
                  }
               } finally {
                  lock.unlock();
               }
            }

            backend = SidecarBackend.instance;
         }

         MetricsCalculator calculator = new MetricsCalculator();
         BackendLambda decorator = new BackendLambda(19);
         Platforms.ensure();
         InfoTracker tracker = new InfoTracker(calculator, backend, decorator);
         LayoutFlowBlock block = new LayoutFlowBlock(tracker, context, null, 7);
         kotlin.coroutines.EmptyCoroutineContext noContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
         kotlinx.coroutines.channels.BufferOverflow bufferMode = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
         ChannelFlowSource flow = new ChannelFlowSource(block, noContext, -2, bufferMode);
         kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
         // flowOn makes the tracker's flow run on Dispatchers.Main.
         kotlinx.coroutines.flow.Flow onMain = kotlinx.coroutines.flow.FlowKt.flowOn(flow, kotlinx.coroutines.Dispatchers.getMain());
         remembered = new FlowHolder(0, onMain);
         composer.updateRememberedValue(remembered);
      }

      // The empty list is the initial value, so the first pass sees no fold features.
      Iterable features = (List) Flows.collectWithInitial((kotlinx.coroutines.flow.Flow) remembered, CollectionsKt.emptyList(), composer, 48, 2).getValue();
      FoldValue full = FoldValue.FULL;
      FoldValue halfOpened = FoldValue.HALF_OPENED;
      ArrayList foldInfos = new ArrayList<>();
      boolean verticalHalfOpened = false;
      for (FoldFeature feature : (Iterable<FoldFeature>) features) {
         Bounds bounds = feature.bounds;
         // A feature taller than it is wide counts as vertical, anything else as horizontal, so a
         // square feature is horizontal.
         FoldValue orientation = bounds.height() > bounds.width() ? vertical : horizontal;
         FoldValue state = feature.state;
         if (orientation == vertical && state == halfOpened) {
            // verticalHalfOpened becomes true if any vertical feature is half opened.
            verticalHalfOpened = true;
         }

         BoundsRect rect = Geometry.toRect(bounds.toRect());
         boolean flat = state == FoldValue.FLAT;
         boolean isHorizontal = (bounds.height() > bounds.width() ? vertical : horizontal) == horizontal;
         FoldValue type = feature.type;
         // A hinge counts as separating in every state; a fold counts only when half opened.
         boolean separating = type == FoldValue.HINGE || type == FoldValue.FOLD && state == halfOpened;
         // Both width and height must be non-zero to map to FULL, so a bounds of 0 × 2000 reports
         // false.
         boolean fullOcclusion = (bounds.height() != 0 && bounds.width() != 0 ? full : FoldValue.NONE) == full;
         foldInfos.add(new FoldInfo(rect, flat, isHorizontal, separating, fullOcclusion));
      }

      Posture posture = new Posture(foldInfos, verticalHalfOpened);
      return new WindowLayout(sizeClass, posture);
   }

   public static final boolean areLongsEqual(long first, long second) {
      return first == second;
   }

   /**
    * A library composable that R8 merged under this class's name and that the build does not hold
    * (CallbackAction calls it with clip, reverse and a duration): it shows nothing.
    */
   public static void content(boolean clip, boolean reverse, long duration, UiComposer composer, int changedFlags) {
   }

   /** Compose geometry's toStringAsFixed(1), which R8 merged under this class's name: one decimal. */
   public static String formatFloat(float value) {
      // NaN and the infinities are returned as String.valueOf renders them, without rounding.
      if (Float.isNaN(value) || Float.isInfinite(value)) {
         return String.valueOf(value);
      }
      // The value is scaled by 10, rounded to the nearest int, and scaled back: 3.14159 gives 3.1,
      // and 2.25 gives 2.3 because Math.round rounds halves up. Math.round(float) saturates at
      // Integer.MAX_VALUE, so 3e9 comes back near 2.147e8.
      return String.valueOf(Math.round(value * 10f) / 10f);
   }
}
