/*
 * Supplies one object per integer index through Kotlin's Function0 interface, so an instance can
 * be passed to kotlin.LazyKt.lazy or to any code that expects a no-argument function. The index is
 * fixed at construction, and invoke() picks a branch by switching on it. String branches build a
 * Compose StringResource whose single ResourceItem points at a byte range of a generated .cvr
 * file. Serializer branches ask kotlinx.serialization companions for a serializer. Nothing is
 * shared between instances or kept between calls.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import tw.gov.dordador.imc.newtaipay.model.AdResponse;
import tw.gov.dordador.imc.newtaipay.model.AddCarRequest;
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData;
import tw.gov.dordador.imc.newtaipay.model.AnnouncementType;
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest;
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest;
import tw.gov.dordador.imc.newtaipay.model.BannerResponse;
import tw.gov.dordador.imc.newtaipay.model.BindingListItem;
import tw.gov.dordador.imc.newtaipay.model.BindingListResponse;
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType;
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem;
import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse;
import tw.gov.dordador.imc.newtaipay.model.BookData;
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest;
import tw.gov.dordador.imc.newtaipay.model.BookOPDRequest;
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem;
import tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse;
import tw.gov.dordador.imc.newtaipay.model.BookVolumeListResponse;
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse;
import tw.gov.dordador.imc.newtaipay.model.AdInfo;
import tw.gov.dordador.imc.newtaipay.model.BannerInfo;
import tw.gov.dordador.imc.newtaipay.model.BaseRecord;
import tw.gov.dordador.imc.newtaipay.model.BookVolumeItem;
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookItem;
import tw.gov.dordador.imc.newtaipay.model.CarbonQuestionnaireAns;
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus;
import tw.gov.dordador.imc.newtaipay.model.VehicleType;
import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptySet;

/**
 * The return type is mixed. Cases 0–4 return a StringResource string entry, and every later case returns
 * the serializer of a field of the named model. Callers must know which kind their index produces
 * before casting the result.
 */
public final class MiscResourceFactory implements Function0 {
    /**
     * Selector for invoke(). It is public but final, so it can be read and never changed after
     * construction. Values 0 through 28 have their own case, and any other value, negatives
     * included, lands in default.
     */
    public final int index;

    /**
     * No range check is made, so an index such as 29, 100 or -1 is accepted and later yields the
     * default branch's BaseRecord serializer over BookmarkBookItem.
     */
    public MiscResourceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each call builds its result again, so invoking one instance twice gives two distinct
        // objects. A caller that needs one shared value has to wrap the instance in a lazy holder.
        switch (index) {
            case 0:
                // The EmptySet is the item's qualifier set, so this entry carries no qualifiers
                // and is the only candidate for the key. The two longs are a byte offset and a
                // length in the .cvr file: 61028 and 53 cover bytes 61028 through 61080.
                EmptySet _dummyType = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:show_library_card", "show_library_card", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61028L, 53L)));
            case 1:
                EmptySet _dummyType2 = kotlin.collections.EmptySet.INSTANCE;
                // Offset 61082 starts after case 0's range ends at 61080, so these entries do not
                // overlap. Changing an offset or length without changing the file would read the
                // wrong bytes.
                return new StringResource("string:skip", "skip", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType2, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61082L, 20L)));
            case 2:
                EmptySet _dummyType3 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:stop_now", "stop_now", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType3, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61103L, 32L)));
            case 3:
                EmptySet _dummyType4 = kotlin.collections.EmptySet.INSTANCE;
                // Cases 3 and 4 sit earlier in the file than cases 0–2 (56830 against 61028), so
                // case order says nothing about file position.
                return new StringResource("string:point_redeem", "point_redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType4, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56830L, 36L)));
            case 4:
                EmptySet _dummyType5 = kotlin.collections.EmptySet.INSTANCE;
                return new StringResource("string:point_shop_detail_spec_column", "point_shop_detail_spec_column", kotlin.collections.SetsKt.setOf(new ResourceItem(_dummyType5, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57325L, 57L)));
            case 5:
                // BaseRecord is generic, so its companion serializer takes the element type's
                // serializer as an argument. Cases 11, 13, 16, 27, 28 and default use the same
                // pattern with other element types.
                return BaseRecord.Companion.serializer(AdInfo.Companion.serializer());
            case 6:
                return VehicleType.Companion.serializer();
            case 7:
                return AnnouncementType.Companion.serializer();
            case 8:
                return AnnouncementType.Companion.serializer();
            case 9:
                // ArrayListSerializer wraps an element serializer to handle a list. Here the
                // elements are CarbonQuestionnaireAns objects, and in case 10 they are plain
                // strings through the StringSerializer singleton.
                return new ArrayListSerializer(CarbonQuestionnaireAns.Companion.serializer());
            case 10:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 11:
                return BaseRecord.Companion.serializer(BannerInfo.Companion.serializer());
            case 12:
                return BindingVendorType.Companion.serializer();
            case 13:
                return BaseRecord.Companion.serializer(BindingListItem.Companion.serializer());
            case 14:
                return BindingVendorType.Companion.serializer();
            case 15:
                return LibraryBorrowStatus.Companion.serializer();
            case 16:
                return BaseRecord.Companion.serializer(BookBorrowItem.Companion.serializer());
            case 17:
                // Cases 17–23 are BookData's seven List<String> fields, each with a string list serializer.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 21:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 22:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            // Case 24 returns the same string-list serializer as cases 10 and 17 to 23.
            case 24:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                return VisitDoctorType.Companion.serializer();
            case 26:
                return LibraryBorrowStatus.Companion.serializer();
            case 27:
                return BaseRecord.Companion.serializer(BookReserveItem.Companion.serializer());
            case 28:
                return BaseRecord.Companion.serializer(BookVolumeItem.Companion.serializer());
            default:
                // Reached for index 29 and for every index outside 0 to 28, so an unexpected index
                // returns this serializer instead of throwing.
                return BaseRecord.Companion.serializer(BookmarkBookItem.Companion.serializer());
        }
    }
}
