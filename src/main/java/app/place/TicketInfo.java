/*
 * Maps ticket-related integer codes to display values through three independent static switch
 * lookups. A product id can go to areaLabel for the area a product covers and to validityText for
 * how long it is valid, while zoneLabel takes a separate zone id. Both label methods fall back to
 * a Stop built from the number when a code is unknown, whereas validityText returns null instead.
 * No state is shared, so the methods can be called in any order.
 */
package app.place;

public class TicketInfo {

    /**
     * Many product ids share one label, so the cases are grouped and fall through to a single
     * return. For example, 1022 falls through the first group and returns a Stop labelled
     * Stockholms län, while validityText(1022) gives 30 dagar for the same product.
     */
    public static Stop areaLabel(int productId) {
        switch (productId) {
            // This group is not contiguous: 1074, 1109 and 1110 appear in no group of this method
            // and reach the fallback.
            case 1022:
            case 1024:
            case 1025:
            case 1026:
            case 1052:
            case 1053:
            case 1054:
            case 1055:
            case 1056:
            case 1057:
            case 1058:
            case 1059:
            case 1060:
            case 1061:
            case 1062:
            case 1063:
            case 1064:
            case 1065:
            case 1066:
            case 1067:
            case 1068:
            case 1069:
            case 1070:
            case 1071:
            case 1072:
            case 1073:
            case 1075:
            case 1100:
            case 1101:
            case 1102:
            case 1103:
            case 1104:
            case 1105:
            case 1106:
            case 1107:
            case 1108:
            case 1111:
            case 1184:
            case 1185:
            case 1186:
            case 1187:
            case 1200:
            case 1201:
            case 1202:
            case 1225:
            case 1226:
            case 1250:
            case 1258:
            case 1266:
            case 1270:
            case 1276:
            case 1278:
            case 1280:
            case 1281:
            case 1282:
            case 1283:
            case 1301:
            case 1304:
            case 1308:
            case 1309:
            case 1311:
            case 1357:
            case 1364:
            case 1365:
                return new Stop("Stockholms län");
            // Several later groups return the same label as the first group and are separate only
            // in the source. Ids 1010, 1011, 1302, 1303, 1350 to 1352, 1356, 1664 to 1668 and 1671
            // to 1674 all give the first group's result.
            case 1010:
            case 1011:
                return new Stop("Stockholms län");
            case 1031:
            case 1032:
            case 1116:
            case 1117:
                return new Stop("Sthlm. + Arlanda");
            case 1302:
            case 1303:
                return new Stop("Stockholms län");
            case 1027:
            case 1028:
            case 1029:
            case 1030:
            case 1253:
            case 1261:
            case 1269:
            case 1273:
            case 1306:
            case 1310:
                return new Stop("Sthlm. + Bålsta");
            case 1033:
            case 1034:
            case 1047:
            case 1048:
                return new Stop("Norrtälje");
            case 1035:
            case 1036:
            case 1045:
            case 1046:
                return new Stop("Södertälje");
            case 1037:
            case 1362:
                return new Stop("UL 12345 + SL ABC");
            case 1038:
                return new Stop("UL 12345 + SL C");
            case 1039:
            case 1363:
                return new Stop("UL 2 + SL ABC");
            case 1040:
                return new Stop("UL 1 + SL C");
            case 1041:
                return new Stop("UL 2 + SL C");
            case 1043:
            case 1044:
                return new Stop("Skärgården");
            case 1350:
            case 1351:
            case 1352:
                return new Stop("Stockholms län");
            case 1356:
                return new Stop("Stockholms län");
            // 1400 has a label here but no case in validityText, so that method returns null for
            // it.
            case 1400:
                return new Stop("TIM spärröppnare");
            // The zone groups leave gaps: 1457, 1458 and 1463 are not listed and reach the
            // fallback.
            case 1450:
            case 1451:
            case 1464:
            case 1465:
                return new Stop("Sthlm - Zon A");
            case 1452:
            case 1453:
            case 1466:
            case 1467:
                return new Stop("Sthlm - Zon B");
            case 1454:
            case 1455:
            case 1468:
            case 1469:
                return new Stop("Sthlm - Zon C");
            case 1456:
            case 1459:
            case 1470:
            case 1471:
                return new Stop("Sthlm - Zon AB");
            case 1460:
            case 1461:
            case 1472:
            case 1473:
                return new Stop("Sthlm - Zon BC");
            case 1462:
            case 1474:
            case 1475:
                return new Stop("Sthlm - Zon ABC");
            case 1476:
            case 1477:
                return new Stop("Zon ABC + Arlanda");

            case 1550:
            case 1551:
                return new Stop("Passage Arlanda");
            case 1652:
                return new Stop("Spärrpassage");
            case 1664:
            case 1665:
            case 1666:
            case 1667:
            case 1668:
                return new Stop("Stockholms län");
            case 1669:
            case 1670:
                return new Stop("Sthlm. + Arlanda");
            case 1671:
            case 1672:
            case 1673:
            case 1674:
                return new Stop("Stockholms län");
            case 2056:
            case 2057:
            case 2058:
                return new Stop("Skärgården");
            case 2475:
                return new Stop("Stockholm");
        }
        // Reached for any product id without a case, including 0 and negative values. The Stop is
        // built from the number itself, so the result is never null; for example, areaLabel(1042)
        // ends here.
        return new Stop(productId);
    }

    /**
     * Zone ids 1 to 15 each have a case and 16 does not. Several ids share a label: 11, 14 and 15
     * all give the same two-letter label, and 17 to 20 fall through to a label equal to the one
     * for 99.
     */
    public static Stop zoneLabel(int zoneId) {
        switch (zoneId) {
            // The cases are not in numeric order, which does not matter because the switch selects
            // by value; 7 is found even though it is written before 2.
            case 1:
                return new Stop("Zon C");
            case 7:
                return new Stop("Zon C Norra");
            case 2:
                return new Stop("Zon B Södra");
            case 6:
                return new Stop("Zon B Norra");
            case 3:
                return new Stop("Zon A Södra");
            case 5:
                return new Stop("Zon A Norra");
            case 4:
                return new Stop("Zon A");
            case 8:
                return new Stop("Gnesta");
            case 9:
                return new Stop("Bålsta");
            case 10:
                return new Stop("Arlanda");
            case 11:
                return new Stop("UL");
            case 12:
                return new Stop("FL");
            case 13:
                return new Stop("LT");
            case 14:
                return new Stop("UL");
            case 15:
                return new Stop("UL");
            case 17:
            case 18:
            case 19:
            case 20:
                return new Stop("Waxholmsbolaget");
            // 99 is separate from the 17 to 20 group only in the source, and 21 to 98 have no
            // case.
            case 99:
                return new Stop("Waxholmsbolaget");
        }
        // Unknown zone ids, such as 16 or 0, produce a Stop built from the number, in the same way
        // as the product fallback.
        return new Stop(zoneId);
    }

    // Returns null for products without a known validity period
    public static String validityText(int productId) {
        // Periods are returned as fixed text, not computed values. The grouping here differs from
        // areaLabel's, so products sharing a label can have different periods: 1664 to 1668 all
        // label Stockholms län, yet they give 24 up to 120 timmar.
        switch (productId) {
            case 1010:
            case 1011:
            case 1022:
            case 1356:
            case 1362:
            case 1363:
            case 1364:
                return "30 dagar";
            case 1282:
            case 1283:
            case 1311:
                return "120 dagar";
            case 1674:
            case 2056:
                return "5 dagar";
            case 2057:
            case 2058:
                return "6 månader";
            // The same string comes from several separate groups, as 30 dagar here and above; the
            // split has no effect on the result.
            case 1024:
            case 1025:
            case 1026:
            case 1027:
            case 1028:
            case 1029:
            case 1030:
            case 1031:
            case 1032:
            case 1033:
            case 1034:
            case 1035:
            case 1036:
            case 1037:
            case 1038:
            case 1039:
            case 1040:
            case 1041:
            case 1043:
            case 1044:
            case 1045:
            case 1046:
            case 1047:
            case 1048:
                return "30 dagar";
            case 1052:
            case 1053:
            case 1054:
            case 1055:
                return "Sep. - Dec.";
            // Season groups return month ranges rather than a length; for example, 1052 gives Sep.
            // - Dec. and 1056 gives Jan. - Apr.
            case 1056:
            case 1057:
            case 1058:
            case 1059:
                return "Jan. - Apr.";
            case 1060:
            case 1061:
            case 1062:
            case 1063:
            case 1068:
            case 1069:
            case 1070:
            case 1071:
                return "Maj - Aug.";
            case 1064:
            case 1065:
            case 1066:
            case 1067:
            case 1072:
            case 1073:
            case 1075:
                return "90 dagar";
            case 1100:
            case 1101:
                return "Jan. - Dec.";
            case 1102:
            case 1103:
                return "Feb. - Dec.";
            case 1104:
            case 1105:
            case 1106:
            case 1107:
            case 1108:
            case 1116:
            case 1117:
                return "365 dagar";
            case 1111:
                return "2 år";
            case 1184:
            case 1185:
            case 1186:
            case 1187:
                return "7 dagar";
            case 1225:
            case 1226:
                return "72 timmar";
            case 1250:
            case 1253:
            case 1266:
            case 1309:
            case 1310:
                return "Termin - Vår";
            case 1258:
            case 1261:
            case 1273:
            case 1304:
            case 1306:
                return "Termin - Höst";
            case 1269:
                return "Termin - Vår";
            case 1270:
                return "Termin - Höst";
            case 1276:
            case 1278:
                return "Läsår";
            case 1280:
            case 1281:
            case 1308:
            case 1357:
            case 1365:
                return "90 dagar";
            case 1350:
                return "Jan. - Maj";
            case 1351:
                return "Feb. - Maj";
            case 1352:
                return "Mar. - Maj";
            case 1302:
            case 1303:
                return "Sommarlov";
            case 1301:
                return "Maj - Aug.";
            case 1200:
            case 1201:
            case 1202:
                return "24 timmar";
            case 1550:
            case 1551:
                return "2 timmar";
            // 1652 is the one case whose result is not a period but the literal word calculate, so
            // a caller that shows the text unchanged would display that word.
            case 1652:
                return "calculate";
            case 1664:
                return "24 timmar";
            case 1665:
                return "48 timmar";
            case 1666:
                return "72 timmar";
            case 1667:
                return "96 timmar";
            case 1668:
                return "120 timmar";
            // 1670 and 1669 return equal strings from separate cases written out of numeric order,
            // and the lookup does not depend on that order.
            case 1670:
                return "30 dagar";
            case 1671:
                return "24 timmar";
            case 1669:
                return "30 dagar";
            case 1672:
                return "48 timmar";
            case 1673:
                return "72 timmar";
        }
        // Unlike the label fallbacks, this gives no value built from the id; for example, 2475 has
        // an area label but still reaches this return.
        return null;
    }
}
