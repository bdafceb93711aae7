/*
 * Works as one function object whose kind, fixed at construction, picks one of many unrelated
 * callbacks: many return Unit without reading the argument, while others list text-processing
 * activities, release a map view's tag data, register serializers for polymorphic content types or
 * format a parse position. Each branch casts the untyped argument to what it needs, so callers
 * must pair each kind with the matching value. Kind 15 itself creates the instances with kinds 16
 * to 20.
 */
package app.content

import action.Action
import action.CallAction
import action.CopyAction
import action.GenericAction
import action.GenericTrigger
import action.LocationTrigger
import action.ManualTrigger
import action.OpenAction
import action.PushTrigger
import action.ScrollTrigger
import action.ShareAction
import action.SwipeTrigger
import action.TapTrigger
import action.TimerTrigger
import action.Trigger
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.CameraPosition
import feed.FeedItem
import feed.HeaderItem
import feed.LinkItem
import feed.PhotoItem
import feed.PlainItem
import feed.PostItem
import feed.VideoItem
import form.CheckboxField
import form.DateField
import form.EmailField
import form.FileField
import form.FormField
import form.GenericField
import form.HiddenField
import form.NumberField
import form.PasswordField
import form.PhoneField
import form.RadioField
import form.SelectField
import form.SliderField
import form.SwitchField
import form.TextInputField
import form.TimeField
import notice.AlertNotice
import notice.GenericNotice
import notice.InfoNotice
import notice.Notice
import widget.AudioMedia
import widget.BannerWidget
import widget.BorderStyle
import widget.CachedSource
import widget.CardWidget
import widget.ColorStyle
import widget.ColumnSection
import widget.Destination
import widget.GridWidget
import widget.ImageMedia
import widget.LocalSource
import widget.Media
import widget.RemoteSource
import widget.RowSection
import widget.ScreenDestination
import widget.Section
import widget.ShapeStyle
import widget.Source
import widget.StackSection
import widget.StaticSource
import widget.Style
import widget.UrlDestination
import widget.VideoMedia
import widget.Widget

// Several small callbacks bundled in one class; [kind] selects the one that runs.
internal class ConfigLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * Evaluates only the branch for kind; a value of the wrong type, or null where a branch casts
     * to a non-null type, throws at that cast.
     */
    override fun invoke(value: Any?): Any? = when (kind) {

        // Kinds 0 to 2, 5 to 8, 10 and 12 to 14 ignore value and return Unit.
        0 -> Unit
        1 -> Unit
        2 -> Unit
        // Returns the List<ResolveInfo> from queryIntentActivities for ACTION_PROCESS_TEXT with
        // text/plain and flags 0, filtered below; an empty list means no activity qualified.
        3 -> (value as Context).run {
            val textProcessorIntent: Intent = Intent()
                .setAction(Intent.ACTION_PROCESS_TEXT)
                .setType("text/plain")

            // Own activities are always kept, others only when exported and their permission is held.
            packageManager
                .queryIntentActivities(textProcessorIntent, 0)
                .filter {
                    // packageName here is the Context's, so this matches results from the calling
                    // app's own package.
                    packageName == it.activityInfo.packageName ||
                        it.activityInfo.run {
                            // exported and permission are ActivityInfo fields, while
                            // checkSelfPermission resolves to the outer Context; a null permission
                            // means none is needed to launch.
                            exported && (permission == null ||
                                checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                        }
                }
        }

        // Makes three g calls: one on the scope's b0 with kg.e_2.j, then two on its c0 under the
        // same phase lg.b_2.k, the dg.p_2 entry, which receives the scope, before the dg.r_2
        // entry.
        4 -> {
            val scope = value as xf.b_2
            dg.q_2.a
            scope.b0.g(kg.e_2.j, dg.o_2(3, 0, null))
            val pipeline = scope.c0
            val phase = lg.b_2.k
            pipeline.g(phase, dg.p_2(scope, null))
            pipeline.g(phase, dg.r_2(3, 0, null))
            Unit
        }

        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> Unit
        // Wraps the CameraPosition in a new yd.c_2.
        9 -> yd.c_2(value as CameraPosition)
        10 -> Unit
        11 -> {
            val mapView = value as sb.b_2
            // The view's tag must hold a yd.k0_2, or the cast throws, including on a repeat call
            // after the tag is cleared below.
            val tagData = mapView.tag as yd.k0_2
            val callbacks = tagData.a
            val observer = tagData.b
            mapView.context.unregisterComponentCallbacks(callbacks)
            // Lifecycle.State orders DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so only
            // CREATED or later moves to DESTROYED; an observer at INITIALIZED or already DESTROYED
            // is left alone.
            if ((observer.Y as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                observer.b(Lifecycle.State.DESTROYED)
            }
            mapView.tag = null
            Unit
        }

        12 -> Unit
        13 -> Unit
        14 -> Unit

        // Sets three flags on the jj.i value, then fills one module group by group: for each of
        // eleven base types an eg.c_2 is made for the base class, U is called once per subclass
        // with its serializer, and l hands the group to module.
        15 -> {
            val json = value as jj.i
            json.c = true
            json.d = true
            json.k = true
            val module = com.google.firebase.messaging.z_2()

            val feedItems = eg.c_2(FeedItem::class)
            feedItems.U(PostItem::class, PostItem.serializer())
            feedItems.U(PlainItem::class, PlainItem.serializer())
            feedItems.U(HeaderItem::class, HeaderItem.serializer())
            feedItems.U(PhotoItem::class, PhotoItem.serializer())
            feedItems.U(VideoItem::class, VideoItem.serializer())
            feedItems.U(LinkItem::class, LinkItem.serializer())
            // Only the first five groups, FeedItem through Trigger, get an n call, each with a new
            // ConfigLambda of kind 16 to 20 that returns one fixed serializer; here it is
            // PlainItem's, which is also registered through U above.
            feedItems.n(ConfigLambda(16))
            feedItems.l(module)

            val notices = eg.c_2(Notice::class)
            notices.U(InfoNotice::class, InfoNotice.serializer())
            notices.U(AlertNotice::class, AlertNotice.serializer())
            // Kind 17 returns GenericNotice's serializer, which, like the Generic types of kinds
            // 18 to 20, is not registered through U in its group.
            notices.n(ConfigLambda(17))
            notices.l(module)

            val formFields = eg.c_2(FormField::class)
            formFields.U(TextInputField::class, TextInputField.serializer())
            formFields.U(NumberField::class, NumberField.serializer())
            formFields.U(EmailField::class, EmailField.serializer())
            formFields.U(PhoneField::class, PhoneField.serializer())
            formFields.U(DateField::class, DateField.serializer())
            formFields.U(TimeField::class, TimeField.serializer())
            formFields.U(SelectField::class, SelectField.serializer())
            formFields.U(CheckboxField::class, CheckboxField.serializer())
            formFields.U(RadioField::class, RadioField.serializer())
            formFields.U(SwitchField::class, SwitchField.serializer())
            formFields.U(SliderField::class, SliderField.serializer())
            formFields.U(FileField::class, FileField.serializer())
            formFields.U(PasswordField::class, PasswordField.serializer())
            formFields.U(HiddenField::class, HiddenField.serializer())
            formFields.n(ConfigLambda(18))
            formFields.l(module)

            val actions = eg.c_2(Action::class)
            actions.U(OpenAction::class, OpenAction.serializer())
            actions.U(ShareAction::class, ShareAction.serializer())
            actions.U(CallAction::class, CallAction.serializer())
            actions.U(CopyAction::class, CopyAction.serializer())
            actions.n(ConfigLambda(19))
            actions.l(module)

            val triggers = eg.c_2(Trigger::class)
            triggers.U(TapTrigger::class, TapTrigger.serializer())
            triggers.U(SwipeTrigger::class, SwipeTrigger.serializer())
            triggers.U(ScrollTrigger::class, ScrollTrigger.serializer())
            triggers.U(TimerTrigger::class, TimerTrigger.serializer())
            triggers.U(LocationTrigger::class, LocationTrigger.serializer())
            triggers.U(PushTrigger::class, PushTrigger.serializer())
            triggers.U(ManualTrigger::class, ManualTrigger.serializer())
            triggers.n(ConfigLambda(20))
            triggers.l(module)

            val widgets = eg.c_2(Widget::class)
            widgets.U(BannerWidget::class, BannerWidget.serializer())
            widgets.U(CardWidget::class, CardWidget.serializer())
            widgets.U(GridWidget::class, GridWidget.serializer())
            widgets.l(module)

            val sections = eg.c_2(Section::class)
            sections.U(RowSection::class, RowSection.serializer())
            sections.U(ColumnSection::class, ColumnSection.serializer())
            sections.U(StackSection::class, StackSection.serializer())
            sections.l(module)

            val media = eg.c_2(Media::class)
            media.U(ImageMedia::class, ImageMedia.serializer())
            media.U(AudioMedia::class, AudioMedia.serializer())
            media.U(VideoMedia::class, VideoMedia.serializer())
            media.l(module)

            val styles = eg.c_2(Style::class)
            styles.U(ColorStyle::class, ColorStyle.serializer())
            styles.U(ShapeStyle::class, ShapeStyle.serializer())
            styles.U(BorderStyle::class, BorderStyle.serializer())
            styles.l(module)

            val sources = eg.c_2(Source::class)
            sources.U(RemoteSource::class, RemoteSource.serializer())
            sources.U(LocalSource::class, LocalSource.serializer())
            sources.U(CachedSource::class, CachedSource.serializer())
            sources.U(StaticSource::class, StaticSource.serializer())
            sources.l(module)

            val destinations = eg.c_2(Destination::class)
            destinations.U(ScreenDestination::class, ScreenDestination.serializer())
            destinations.U(UrlDestination::class, UrlDestination.serializer())
            destinations.l(module)

            // Assigned only after all eleven groups have gone through l, so the five module fields
            // are read once every group is in; the last argument is always false.
            json.n = lj.d_2(module.X, module.Y, module.Z, module.a0, module.b0, false)
            Unit
        }

        16 -> PlainItem.serializer()

        17 -> GenericNotice.serializer()
        18 -> GenericField.serializer()
        19 -> GenericAction.serializer()
        20 -> GenericTrigger.serializer()
        // Casts value to a Map of any key and value types for z2.d_2.
        21 -> z2.d_2(value as Map<*, *>)

        // Returns the argument unchanged, even null.
        22 -> value

        // Builds text from the error's a and b(): with a = 12 and b() returning x, the result is
        // position 12: 'x'.
        23 -> {
            val error = value as zi.g_2
            "position ${error.a}: '${error.b()}'"
        }

        // Kind 24 and every unlisted kind, such as 25 or -1, evaluate this same expression.
        24 -> q1.b_2(nb.o1_2.a(4))

        else -> q1.b_2(nb.o1_2.a(4))
    }
}
