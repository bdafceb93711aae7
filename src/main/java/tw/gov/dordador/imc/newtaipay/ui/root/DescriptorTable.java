/*
 * Builds a fixed set of shared y2.b_2 instances once, during class initialization, each wrapping a
 * new RouteContentFactory, PrimaryDestinations, SecondaryDestinations or ScreenContent created
 * from an int index. Other code reads the public static final fields directly. Because the class
 * is abstract and declares only static fields, it serves as a holder rather than an object. Every
 * field passes false and an int literal as its last two arguments, and each field name ends with
 * the index its wrapped object receives. The JVM runs these initializers in textual order on first
 * access, so construction follows line order, not index order.
 */
package tw.gov.dordador.imc.newtaipay.ui.root;

import app.nav.PrimaryDestinations;
import app.nav.ScreenContent;
import app.nav.SecondaryDestinations;
import app.provider.RouteContentFactory;

/**
 * Static table of prebuilt composable lambdas.
 */
public abstract class DescriptorTable {
    /**
     * Every line below follows one pattern: the index goes to the wrapped type's constructor, and
     * the false flag and the literal int go to the wrapper as written. For example, routeContent2
     * wraps RouteContentFactory(2) together with -1072074287. Keep each name suffix equal to its
     * index so the field name still tells which index it holds.
     */
    public static final y2.b_2 routeContent2 = new y2.b_2(new RouteContentFactory(2), false, -1072074287);
    /**
     * routeContent23 is declared before routeContent11 through routeContent21, so its
     * RouteContentFactory(23) is built earlier in class initialization than those lower indices.
     * Reordering these lines changes construction order but not which index any field holds.
     */
    public static final y2.b_2 routeContent23 = new y2.b_2(new RouteContentFactory(23), false, 89919674);
    /**
     * PrimaryDestinations 5, 17 and 29 come before that type's main run further down. Across the
     * whole class, each index from 0 to 29 appears exactly once for this type, giving 30 fields.
     */
    public static final y2.b_2 primaryDestination5 = new y2.b_2(new PrimaryDestinations(5), false, -772384487);
    public static final y2.b_2 primaryDestination17 = new y2.b_2(new PrimaryDestinations(17), false, -1634688648);
    public static final y2.b_2 primaryDestination29 = new y2.b_2(new PrimaryDestinations(29), false, 1797974487);
    /**
     * SecondaryDestinations also uses each index from 0 to 29 exactly once. Indices 11 and 23 are
     * built here, ahead of the rest of that range.
     */
    public static final y2.b_2 secondaryDestination11 = new y2.b_2(new SecondaryDestinations(11), false, 935670326);
    public static final y2.b_2 secondaryDestination23 = new y2.b_2(new SecondaryDestinations(23), false, 73366165);
    /**
     * ScreenContent uses each index from 0 to 20 exactly once, 21 fields in total, and indices 5
     * and 17 are created first.
     */
    public static final y2.b_2 screenContent5 = new y2.b_2(new ScreenContent(5), false, -788937996);
    public static final y2.b_2 screenContent17 = new y2.b_2(new ScreenContent(17), false, -1651242157);
    /**
     * RouteContentFactory indices range from 2 to 29 across the class, 28 fields. This block
     * covers 11 to 21 in ascending order, while 2, 23, 3 to 10 and 22 sit in other places.
     */
    public static final y2.b_2 routeContent11 = new y2.b_2(new RouteContentFactory(11), false, 1781420978);
    public static final y2.b_2 routeContent12 = new y2.b_2(new RouteContentFactory(12), false, -1864804956);
    public static final y2.b_2 routeContent13 = new y2.b_2(new RouteContentFactory(13), false, 104536209);
    public static final y2.b_2 routeContent14 = new y2.b_2(new RouteContentFactory(14), false, 1567858179);
    public static final y2.b_2 routeContent15 = new y2.b_2(new RouteContentFactory(15), false, 705554018);
    public static final y2.b_2 routeContent16 = new y2.b_2(new RouteContentFactory(16), false, -156750143);
    public static final y2.b_2 routeContent17 = new y2.b_2(new RouteContentFactory(17), false, -1019054304);
    public static final y2.b_2 routeContent18 = new y2.b_2(new RouteContentFactory(18), false, -1881358465);
    public static final y2.b_2 routeContent19 = new y2.b_2(new RouteContentFactory(19), false, 1551304670);
    public static final y2.b_2 routeContent20 = new y2.b_2(new RouteContentFactory(20), false, 689000509);
    public static final y2.b_2 routeContent21 = new y2.b_2(new RouteContentFactory(21), false, -173303652);
    /**
     * This run continues with 24 through 29. Index 23 is near the top and 22 near the end, so a
     * search for any one index has to cover the whole class.
     */
    public static final y2.b_2 routeContent24 = new y2.b_2(new RouteContentFactory(24), false, -1035607813);
    public static final y2.b_2 routeContent25 = new y2.b_2(new RouteContentFactory(25), false, 1468537125);
    public static final y2.b_2 routeContent26 = new y2.b_2(new RouteContentFactory(26), false, 606232964);
    public static final y2.b_2 routeContent27 = new y2.b_2(new RouteContentFactory(27), false, -256071197);
    public static final y2.b_2 routeContent28 = new y2.b_2(new RouteContentFactory(28), false, -1118375358);
    public static final y2.b_2 routeContent29 = new y2.b_2(new RouteContentFactory(29), false, -1980679519);
    /**
     * Main PrimaryDestinations run: ascending from 0 to 28, except 3, 5, 14, 17 and 25, which are
     * declared in other groups of this class.
     */
    public static final y2.b_2 primaryDestination0 = new y2.b_2(new PrimaryDestinations(0), false, 1451983616);
    public static final y2.b_2 primaryDestination1 = new y2.b_2(new PrimaryDestinations(1), false, 589679455);
    public static final y2.b_2 primaryDestination2 = new y2.b_2(new PrimaryDestinations(2), false, -272624706);
    public static final y2.b_2 primaryDestination4 = new y2.b_2(new PrimaryDestinations(4), false, -1134928867);
    public static final y2.b_2 primaryDestination6 = new y2.b_2(new PrimaryDestinations(6), false, -1997233028);
    public static final y2.b_2 primaryDestination7 = new y2.b_2(new PrimaryDestinations(7), false, 506911910);
    public static final y2.b_2 primaryDestination8 = new y2.b_2(new PrimaryDestinations(8), false, -355392251);
    public static final y2.b_2 primaryDestination9 = new y2.b_2(new PrimaryDestinations(9), false, -1217696412);
    public static final y2.b_2 primaryDestination10 = new y2.b_2(new PrimaryDestinations(10), false, -2080000573);
    public static final y2.b_2 primaryDestination11 = new y2.b_2(new PrimaryDestinations(11), false, 1352662562);
    public static final y2.b_2 primaryDestination12 = new y2.b_2(new PrimaryDestinations(12), false, 490358401);
    public static final y2.b_2 primaryDestination13 = new y2.b_2(new PrimaryDestinations(13), false, -371945760);
    public static final y2.b_2 primaryDestination15 = new y2.b_2(new PrimaryDestinations(15), false, 1236207482);
    public static final y2.b_2 primaryDestination16 = new y2.b_2(new PrimaryDestinations(16), false, -1234249921);
    public static final y2.b_2 primaryDestination18 = new y2.b_2(new PrimaryDestinations(18), false, 373903321);
    public static final y2.b_2 primaryDestination19 = new y2.b_2(new PrimaryDestinations(19), false, -488400840);
    public static final y2.b_2 primaryDestination20 = new y2.b_2(new PrimaryDestinations(20), false, -2096554082);
    public static final y2.b_2 primaryDestination21 = new y2.b_2(new PrimaryDestinations(21), false, 1336109053);
    public static final y2.b_2 primaryDestination22 = new y2.b_2(new PrimaryDestinations(22), false, -454713305);
    public static final y2.b_2 primaryDestination23 = new y2.b_2(new PrimaryDestinations(23), false, -1317017466);
    public static final y2.b_2 primaryDestination24 = new y2.b_2(new PrimaryDestinations(24), false, 2115645669);
    public static final y2.b_2 primaryDestination26 = new y2.b_2(new PrimaryDestinations(26), false, 1253341508);
    public static final y2.b_2 primaryDestination27 = new y2.b_2(new PrimaryDestinations(27), false, 391037347);
    public static final y2.b_2 primaryDestination28 = new y2.b_2(new PrimaryDestinations(28), false, -471266814);
    /**
     * Main SecondaryDestinations run: ascending from 0 to 29, with 6, 11, 17, 23 and 28 declared
     * elsewhere in the class.
     */
    public static final y2.b_2 secondaryDestination0 = new y2.b_2(new SecondaryDestinations(0), false, -1333570975);
    public static final y2.b_2 secondaryDestination1 = new y2.b_2(new SecondaryDestinations(1), false, 2099092160);
    public static final y2.b_2 secondaryDestination2 = new y2.b_2(new SecondaryDestinations(2), false, 1236787999);
    public static final y2.b_2 secondaryDestination3 = new y2.b_2(new SecondaryDestinations(3), false, 374483838);
    public static final y2.b_2 secondaryDestination4 = new y2.b_2(new SecondaryDestinations(4), false, -1416338520);
    public static final y2.b_2 secondaryDestination5 = new y2.b_2(new SecondaryDestinations(5), false, 2016324615);
    public static final y2.b_2 secondaryDestination7 = new y2.b_2(new SecondaryDestinations(7), false, 1154020454);
    public static final y2.b_2 secondaryDestination8 = new y2.b_2(new SecondaryDestinations(8), false, 291716293);
    public static final y2.b_2 secondaryDestination9 = new y2.b_2(new SecondaryDestinations(9), false, -570587868);
    public static final y2.b_2 secondaryDestination10 = new y2.b_2(new SecondaryDestinations(10), false, -1432892029);
    public static final y2.b_2 secondaryDestination12 = new y2.b_2(new SecondaryDestinations(12), false, 1999771106);
    public static final y2.b_2 secondaryDestination13 = new y2.b_2(new SecondaryDestinations(13), false, 1137466945);
    public static final y2.b_2 secondaryDestination14 = new y2.b_2(new SecondaryDestinations(14), false, 275162784);
    public static final y2.b_2 secondaryDestination15 = new y2.b_2(new SecondaryDestinations(15), false, -587141377);
    public static final y2.b_2 secondaryDestination16 = new y2.b_2(new SecondaryDestinations(16), false, 1917003561);
    public static final y2.b_2 secondaryDestination18 = new y2.b_2(new SecondaryDestinations(18), false, 1054699400);
    public static final y2.b_2 secondaryDestination19 = new y2.b_2(new SecondaryDestinations(19), false, 192395239);
    public static final y2.b_2 secondaryDestination20 = new y2.b_2(new SecondaryDestinations(20), false, -669908922);
    public static final y2.b_2 secondaryDestination21 = new y2.b_2(new SecondaryDestinations(21), false, -1532213083);
    public static final y2.b_2 secondaryDestination22 = new y2.b_2(new SecondaryDestinations(22), false, 1900450052);
    public static final y2.b_2 secondaryDestination24 = new y2.b_2(new SecondaryDestinations(24), false, 1038145891);
    public static final y2.b_2 secondaryDestination25 = new y2.b_2(new SecondaryDestinations(25), false, 175841730);
    public static final y2.b_2 secondaryDestination26 = new y2.b_2(new SecondaryDestinations(26), false, -686462431);
    public static final y2.b_2 secondaryDestination27 = new y2.b_2(new SecondaryDestinations(27), false, -1548766592);
    public static final y2.b_2 secondaryDestination29 = new y2.b_2(new SecondaryDestinations(29), false, 955378346);
    /**
     * Main ScreenContent run: ascending from 0 to 19, skipping 5, 9 and 17, which appear in other
     * groups.
     */
    public static final y2.b_2 screenContent0 = new y2.b_2(new ScreenContent(0), false, 93074185);
    public static final y2.b_2 screenContent1 = new y2.b_2(new ScreenContent(1), false, -769229976);
    public static final y2.b_2 screenContent2 = new y2.b_2(new ScreenContent(2), false, -1631534137);
    public static final y2.b_2 screenContent3 = new y2.b_2(new ScreenContent(3), false, 1801128998);
    public static final y2.b_2 screenContent4 = new y2.b_2(new ScreenContent(4), false, 938824837);
    public static final y2.b_2 screenContent6 = new y2.b_2(new ScreenContent(6), false, 76520676);
    public static final y2.b_2 screenContent7 = new y2.b_2(new ScreenContent(7), false, -785783485);
    public static final y2.b_2 screenContent8 = new y2.b_2(new ScreenContent(8), false, -1648087646);
    public static final y2.b_2 screenContent10 = new y2.b_2(new ScreenContent(10), false, 1784575489);
    public static final y2.b_2 screenContent11 = new y2.b_2(new ScreenContent(11), false, -6246869);
    public static final y2.b_2 screenContent12 = new y2.b_2(new ScreenContent(12), false, -868551030);
    public static final y2.b_2 screenContent13 = new y2.b_2(new ScreenContent(13), false, -1730855191);
    public static final y2.b_2 screenContent14 = new y2.b_2(new ScreenContent(14), false, 1701807944);
    public static final y2.b_2 screenContent15 = new y2.b_2(new ScreenContent(15), false, 839503783);
    public static final y2.b_2 screenContent16 = new y2.b_2(new ScreenContent(16), false, -22800378);
    public static final y2.b_2 screenContent18 = new y2.b_2(new ScreenContent(18), false, -885104539);
    public static final y2.b_2 screenContent19 = new y2.b_2(new ScreenContent(19), false, -1747408700);
    /**
     * RouteContentFactory 3 to 10 are built after all ScreenContent fields above. They therefore
     * come into being later than every other RouteContentFactory field except routeContent22.
     */
    public static final y2.b_2 routeContent3 = new y2.b_2(new RouteContentFactory(3), false, 1685254435);
    public static final y2.b_2 routeContent4 = new y2.b_2(new RouteContentFactory(4), false, 822950274);
    public static final y2.b_2 routeContent5 = new y2.b_2(new RouteContentFactory(5), false, -967872084);
    public static final y2.b_2 routeContent6 = new y2.b_2(new RouteContentFactory(6), false, -1830176245);
    public static final y2.b_2 routeContent7 = new y2.b_2(new RouteContentFactory(7), false, 1602486890);
    public static final y2.b_2 routeContent8 = new y2.b_2(new RouteContentFactory(8), false, 740182729);
    public static final y2.b_2 routeContent9 = new y2.b_2(new RouteContentFactory(9), false, -122121432);
    public static final y2.b_2 routeContent10 = new y2.b_2(new RouteContentFactory(10), false, -984425593);
    /**
     * routeContent22 is the last RouteContentFactory field, so a factory added after it would be
     * constructed after all of these.
     */
    public static final y2.b_2 routeContent22 = new y2.b_2(new RouteContentFactory(22), false, -1846729754);
    /**
     * PrimaryDestinations 3, 14 and 25 are the last three of that type and complete its 0 to 29
     * range.
     */
    public static final y2.b_2 primaryDestination3 = new y2.b_2(new PrimaryDestinations(3), false, 1585933381);
    public static final y2.b_2 primaryDestination14 = new y2.b_2(new PrimaryDestinations(14), false, 723629220);
    public static final y2.b_2 primaryDestination25 = new y2.b_2(new PrimaryDestinations(25), false, -138674941);
    /**
     * SecondaryDestinations 6, 17 and 28 likewise complete that type's 0 to 29 range.
     */
    public static final y2.b_2 secondaryDestination6 = new y2.b_2(new SecondaryDestinations(6), false, 1963240954);
    public static final y2.b_2 secondaryDestination17 = new y2.b_2(new SecondaryDestinations(17), false, 1100936793);
    public static final y2.b_2 secondaryDestination28 = new y2.b_2(new SecondaryDestinations(28), false, 238632632);
    /**
     * ScreenContent 9 and 20 complete its 0 to 20 range. As everywhere in this table, the third
     * argument is a literal fixed at compile time and is not computed from the index.
     */
    public static final y2.b_2 screenContent9 = new y2.b_2(new ScreenContent(9), false, -623671529);
    /**
     * screenContent20 is the final initializer. Once it has run, every field of the class holds
     * its wrapper, whereas a field read earlier during initialization, before its own line runs,
     * would still be null.
     */
    public static final y2.b_2 screenContent20 = new y2.b_2(new ScreenContent(20), false, -1485975690);
}
