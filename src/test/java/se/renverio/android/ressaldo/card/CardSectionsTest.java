/*
 * Fills each card section model by hand, as a mapper would, builds its view at a width of 1080
 * pixels and checks the visible texts. show is the common path: createView, measure, layout, then
 * Screen.texts. Models must be made visible or enabled, and set detailed, before their detail rows
 * are checked. The last test checks that an untouched model gives no view at all, and which rows
 * compact mode hides.
 */
package se.renverio.android.ressaldo.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.card.mifare.CardInfo.CardType;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.EventLogRecord;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import lib.ui.card.section.CardSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.renverio.android.ressaldo.R;
import se.renverio.android.ressaldo.Screen;

/** Each card section builds the view its mapper-filled model describes. */
@RunWith(RobolectricTestRunner.class)
public class CardSectionsTest {

    /**
     * The Robolectric application, used both to build the views and as the adapter's context.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** 2024-03-01 (a Friday) at the given time. */
    private static Date march1(int hour, int minute) {
        // Calendar months count from zero, hence the constant rather than 3; seconds stay zero, so
        // the events list shows 08:30:00.
        return new GregorianCalendar(2024, Calendar.MARCH, 1, hour, minute).getTime();
    }

    private static final Date STAMP = march1(8, 30);
    /**
     * 30 March at 23:59; views that show only the date print it as 2024-03-30.
     */
    private static final Date END = new GregorianCalendar(2024, Calendar.MARCH, 30, 23, 59).getTime();

    /** Builds the section's view, lays it out so list rows exist, and returns its visible texts. */
    private List<String> show(CardSection section) {
        View v = section.createView(ctx);
        // An exact width and an unspecified height let the view measure to its full height. Layout
        // then creates the rows of list-backed sections, which would otherwise have no children
        // and add no texts.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        v.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return Screen.texts(v);
    }

    private static void assertShows(List<String> texts, String... expected) {
        // containsAll compares whole strings and ignores order and extra texts, so a test proves
        // only that the listed texts appear, not that others are absent.
        assertTrue("expected " + Arrays.toString(expected) + " in " + texts,
                texts.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void overviewShowsBalanceLastTripAndCardNumber() {
        OverviewCardView balance = new OverviewCardView();
        balance.setCompany(Operator.SL);
        balance.setVisible(true);
        balance.setAmount(245.5);
        balance.setCardNumber("12345 67890");
        balance.setType(0);
        balance.setLastStamp(STAMP);
        // 245.5 is printed with two decimals as "245.50 kr", and STAMP is split into separate
        // weekday, date and time texts.
        assertShows(show(balance), "SL", "Reskort", "245.50 kr", "Senaste resa", "Fredag", "2024-03-01", "08:30");

        OverviewCardView number = new OverviewCardView();
        number.setCompany(Operator.VASTTRAFIK);
        number.setVisible(true);
        number.setCardNumber("12345 67890");
        // This second model sets no amount or stamp; the test checks only that its title, number
        // line and info text appear.
        number.setType(20);
        number.setTitle("Västtrafik 5-resorskort");
        number.setHtmlInfo("Kortet är ett 5-resorskort");
        assertShows(show(number), "VT", "Västtrafik 5-resorskort", "Kortnummer: 12345 67890",
                "Kortet är ett 5-resorskort");
    }

    @Test
    public void purseListsBalanceAndLastLoad() {
        PurseCard purse = new PurseCard();
        purse.setCompany(Operator.SL);
        purse.setEnabled(true);
        purse.setBalance(245.5);
        purse.setAutoLoad(true);
        purse.setLastTransactionNo(17);
        purse.setLastLoadDate(STAMP);
        purse.setLoadedAmount(200);
        purse.setBalanceAfterLoad(300);
        purse.setLoadType(3);
        purse.setLoadTransactionNo(16);
        purse.detailed = true;
        // The whole amounts 200 and 300 come out as "200.00 kr" and "300.00 kr", and transaction
        // numbers get a leading #.
        assertShows(show(purse), "Reskassa", "Saldo", "245.50 kr", "Autoladdning", "PÅ", "Senaste transaktion", "#17",
                "Senaste laddning", "2024-03-01", "Laddat belopp", "200.00 kr", "300.00 kr", "#16");
    }

    @Test
    public void periodShowsZoneStartEndAndDuration() {
        PeriodCard period = new PeriodCard();
        period.setCompany(Operator.SL);
        period.setEnabled(true);
        period.setZoneText("Zon A");
        period.setStartDate(STAMP);
        period.setEndDate(END);
        period.setDuration("30 dagar");
        period.setLastStampDate(STAMP);
        period.setExtraInfo("Pris: 970kr");
        period.detailed = true;
        // The start and end dates carry the "fr.o.m." and "t.o.m." prefixes, and the price text
        // passes through unchanged.
        assertShows(show(period), "Periodkort", "Zon A", "30 dagar", "fr.o.m. 2024-03-01", "t.o.m. 2024-03-30",
                "Senaste stämpling", "Fredag", "08:30", "Pris: 970kr");
    }

    @Test
    public void punchCardShowsTripsLeft() {
        PunchCardView punch = new PunchCardView();
        punch.setCompany(Operator.LULEA_LT);
        punch.setVisible(true);
        punch.setZoneText("Luleå");
        punch.setStartDate(STAMP);
        punch.setEndDate(END);
        punch.setLastUsedDate(STAMP);
        punch.setTripCount(10);
        punch.setUsedCount(4);
        punch.setExtraInfo("-- Vuxen --");
        punch.detailed = true;
        // Trips left is tripCount minus usedCount: 10 - 4 gives "6 resor kvar (av 10)".
        assertShows(show(punch), "LLT", "Klippkort - AKTIVT", "Luleå", "fr.o.m. 2024-03-01",
                "giltigt t.o.m. 2024-03-30", "6 resor kvar (av 10)", "Fredag", "08:30", "-- Vuxen --");
    }

    @Test
    public void tripListsCostTravelerAndLine() {
        TripCard trip = new TripCard();
        trip.setCompany(Operator.LULEA_LT);
        trip.setEnabled(true);
        trip.setTitle("Senaste enkelresa");
        trip.setTripCost(26);
        // The traveler text keeps its trailing space, and the expected string must match it
        // exactly.
        trip.setTraveler("1 vuxen ");
        trip.setLineNumber(4);
        trip.setZoneDistance(2);
        trip.detailed = true;
        // A distance of 2 shows as "2 zoner" and the cost 26 shows as "26.00 kr".
        assertShows(show(trip), "Senaste enkelresa", "Resande", "1 vuxen ", "Kostnad", "26.00 kr", "Linje", "4",
                "Avstånd", "2 zoner");
    }

    @Test
    public void cardInfoListsNumberLastUseAndStatus() {
        CardInfoFragment card = new CardInfoFragment();
        card.setCompany(Operator.SL);
        card.setVisible(true);
        card.setCardNumber("12345 67890");
        card.setLastUsedDate(STAMP);
        // statusText turns CardType.OK into the "OK" text the view shows.
        card.setStatus(CardInfoFragment.statusText(CardType.OK));
        assertShows(show(card), "Kortinformation", "Kortnummer", "12345 67890", "Sista användningsdag", "2024-03-01",
                "Kortstatus", "OK");
    }

    @Test
    public void eventsListEventLines() {
        EventLogRecord load = new EventLogRecord();
        load.eventCode = 8;
        load.amount = 20000;
        load.timestamp = STAMP;
        EventsFragment events = new EventsFragment();
        events.setCompany(Operator.KALMAR_LT);
        events.setVisible(true);
        events.addEvent(EventsFragment.createEvent(load, Operator.KALMAR_LT));
        // An amount of 20000 shows as "200.00 Kr" in the load line, and the stamp's time gets
        // seconds, 08:30:00.
        assertShows(show(events), "Händelser", "2024-03-01 08:30:00", "Ladda reskassa med 200.00 Kr");
    }

    @Test
    public void recycledRowDropsTheColorOfTheRowBefore() {
        InfoListAdapter rows = new InfoListAdapter(ctx, Arrays.asList(
                new EventsFragment.InfoElement("a", "Biljettkontroll", R.color.bg_green),
                new EventsFragment.InfoElement("b", "Validering av biljett")));
        // With no view to reuse, the adapter inflates a new row and gives it the green background.
        View row = rows.getView(0, null, null);
        assertNotNull(row.getBackground());
        // When the green row is passed back for reuse by an element without a color, its
        // background must be cleared, or a scrolled list would show stale colors.
        assertNull(rows.getView(1, row, null).getBackground());
    }

    @Test
    public void singleTicketShowsStateZoneAndValidity() {
        SingleTicketCard single = new SingleTicketCard();
        single.setCompany(Operator.SL);
        single.setEnabled(true);
        single.setState(1);
        // The validity time is 9:45 on the day of the stamp, and the validity line shows only that
        // time.
        single.setValidUntil(march1(9, 45));
        single.setLastStampDate(STAMP);
        single.setZone("Zon A");
        single.setDuration("Fullt pris");
        single.detailed = true;
        assertShows(show(single), "Enkelbiljett - aktiv", "Zon A", "Fullt pris", "Giltig t.o.m. 09:45",
                "Biljetten aktiverades", "Fredag", "2024-03-01", "08:30");
    }

    @Test
    public void hiddenModelsGiveNoViewAndCompactViewsDropDetails() {
        for (CardSection hidden : new CardSection[] {new OverviewCardView(), new PurseCard(), new PeriodCard(),
                new PunchCardView(), new TripCard(), new CardInfoFragment(), new EventsFragment(),
                new SingleTicketCard()}) {
            // Each model is left unset, so it is neither visible nor enabled, and even in detailed
            // mode it must give a null view.
            hidden.detailed = true;
            assertNull(hidden.getClass().getSimpleName(), hidden.createView(ctx));
        }
        // A visible log whose rows were all rejected still shows, as an empty list.
        EventsFragment noEvents = new EventsFragment();
        noEvents.setCompany(Operator.KALMAR_LT);
        noEvents.setVisible(true);
        assertNotNull(noEvents.createView(ctx));
        // So does a detailed trip with nothing to list.
        TripCard noTrip = new TripCard();
        noTrip.setCompany(Operator.LULEA_LT);
        noTrip.setEnabled(true);
        noTrip.detailed = true;
        assertNotNull(noTrip.createView(ctx));

        for (boolean detailed : new boolean[] {false, true}) {
            // Detail rows are expected VISIBLE in detailed mode and GONE in compact mode, while
            // zone rows stay visible in both.
            int shown = detailed ? View.VISIBLE : View.GONE;

            PeriodCard period = new PeriodCard();
            period.setCompany(Operator.SL);
            period.setEnabled(true);
            period.setZoneText("Zon A");
            period.setEndDate(END);
            period.setExtraInfo("Pris: 970kr");
            period.detailed = detailed;
            View pv = period.createView(ctx);
            assertEquals(shown, pv.findViewById(R.id.cardPeriodEnd).getVisibility());
            assertEquals(shown, pv.findViewById(R.id.cardExtraInfoContainer).getVisibility());
            assertEquals(View.VISIBLE, pv.findViewById(R.id.cardPeriodZone).getVisibility());

            PunchCardView punch = new PunchCardView();
            punch.setCompany(Operator.LULEA_LT);
            punch.setVisible(true);
            punch.setZoneText("Luleå");
            punch.setEndDate(END);
            punch.setTripCount(10);
            punch.setExtraInfo("-- Vuxen --");
            punch.detailed = detailed;
            View kv = punch.createView(ctx);
            assertEquals(shown, kv.findViewById(R.id.cardTripsLeft).getVisibility());
            assertEquals(shown, kv.findViewById(R.id.cardKlippEnd).getVisibility());
            assertEquals(shown, kv.findViewById(R.id.cardExtraInfoContainer).getVisibility());
            assertEquals(View.VISIBLE, kv.findViewById(R.id.cardKlippZone).getVisibility());

            SingleTicketCard single = new SingleTicketCard();
            single.setCompany(Operator.SL);
            single.setEnabled(true);
            single.setState(0);
            single.detailed = detailed;
            View sv = single.createView(ctx);
            assertEquals(shown, sv.findViewById(R.id.cardPeriodEnd).getVisibility());
            // This model sets no extra info, and its extra-info container stays GONE in both
            // modes.
            assertEquals(View.GONE, sv.findViewById(R.id.cardExtraInfoContainer).getVisibility());
        }
    }
}
