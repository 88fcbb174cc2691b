/*
 * Turns a numeric stop code into a Stop, labelled with a place name when the code is known and
 * with the bare code otherwise. forCode is the only public entry point. It asks the private
 * findLocality to translate the code into a Locality constant, then chooses between the two Stop
 * constructors based on whether the answer is the Okänd constant. findLocality is a chain of
 * switch statements over separate numeric ranges that returns as soon as one matches. The class
 * keeps no state, so the lookup is a pure function of the code and can be called from any thread.
 */
package app.place;

/**
 * Only static members are declared, and the mapping lives entirely in the switch labels of
 * findLocality, so adding a code means adding a case there and, if the name is new, a constant to
 * Locality.
 */
public class LocalityLookup {
    /**
     * Builds a new Stop on every call rather than caching one per code, so two calls with the same
     * code return separate instances. Codes 4000–4499 that hit a case get a named stop; anything
     * else, including negative or very large values, gets a numeric one.
     */
    public static Stop forCode(int code) {
        // findLocality never returns null, because every path through it ends in a return of a
        // Locality constant, so the comparison below cannot throw.
        final Locality locality = findLocality(code);
        // Okänd only comes back from the final fallthrough in findLocality, so this branch catches
        // every code without a case label. For example, 4004 or 4500 reaches here and yields
        // Stop(4004) or Stop(4500), keeping the original number instead of a name.
        if (locality == Locality.Okänd) return new Stop(code);

        // The enum does not override toString, so the label is the constant's declared name,
        // underscores included. For example, code 4000 gives the label "Sollefteå_tätort" and code
        // 4200 gives "Höga_kusten_airport", not a spaced form.
        return new Stop(locality.toString());
    }

    /**
     * Checks the code against up to eight switch blocks in order, each covering one contiguous or
     * near-contiguous range, and returns on the first matching case. A code that matches no case
     * in any block drops through all of them to the Okänd return at the end. The ranges do not
     * overlap, so the order of the blocks does not change the result; it only decides how many
     * switches run before a match.
     */
    private static Locality findLocality(int code) {
        // Covers 4000–4003 only; 4004 through 4029 have no case anywhere and end up as Okänd.
        switch (code) {
            case 4000:
                return Locality.Sollefteå_tätort;
            case 4001:
                return Locality.Örnsköldsviks_tätort;
            case 4002:
                return Locality.Härnösands_tätort;
            case 4003:
                return Locality.Sundsvalls_tätort;
            // Each default just breaks so control continues into the next switch instead of
            // returning early; returning Okänd here would cut off every later range.
            default:
                break;
        }
        // Covers 4030–4038; codes 4039 through 4100 are a gap that falls through to Okänd.
        switch (code) {
            case 4030:
                return Locality.Sundsvall;
            case 4031:
                return Locality.Timrå;
            case 4032:
                return Locality.Härnösand;
            case 4033:
                return Locality.Lunde;
            case 4034:
                return Locality.Ullånger;
            case 4035:
                return Locality.Docksta;
            case 4036:
                return Locality.Bjästa;
            case 4037:
                return Locality.Övik;
            case 4038:
                return Locality.Husum;
            default:
                break;
        }
        // Covers 4101–4142 with no holes; 4100 itself and 4143–4199 have no case.
        switch (code) {
            case 4101:
                return Locality.Kabben;
            case 4102:
                return Locality.Birsta;
            case 4103:
                return Locality.Gångviken;
            case 4104:
                return Locality.Sörberge;
            case 4105:
                return Locality.Bergforsen;
            case 4106:
                return Locality.Sandarna;
            case 4107:
                return Locality.Stavreviken;
            case 4108:
                return Locality.Torsboda;
            case 4109:
                return Locality.Hussjö;
            case 4110:
                return Locality.Högsnäs;
            case 4111:
                return Locality.Antjärn;
            case 4112:
                return Locality.Fröland;
            case 4113:
                return Locality.Älandsbro;
            case 4114:
                return Locality.Kragom;
            case 4115:
                return Locality.Ytterskog;
            case 4116:
                return Locality.Överskog;
            case 4117:
                return Locality.Utansjö;
            case 4118:
                return Locality.Veda;
            case 4119:
                return Locality.Hälledal;
            case 4120:
                return Locality.Gustavsvik;
            case 4121:
                return Locality.Klockestrand;
            case 4122:
                return Locality.Kläpp;
            case 4123:
                return Locality.Skog;
            case 4124:
                return Locality.Gallsäter;
            case 4125:
                return Locality.Träsk;
            case 4126:
                return Locality.Håll;
            case 4127:
                return Locality.Skoved;
            case 4128:
                return Locality.Skulnäs;
            case 4129:
                return Locality.Norrtjärn;
            case 4130:
                return Locality.Haffsta;
            case 4131:
                return Locality.Överhörnäs;
            case 4132:
                return Locality.Själevad;
            case 4133:
                // Ås is also returned for 4240, so the name alone does not identify which code
                // produced it.
                return Locality.Ås;
            case 4134:
                return Locality.Arnäsvall;
            case 4135:
                return Locality.Idbyn;
            case 4136:
                return Locality.Tävra;
            case 4137:
                return Locality.Kasa;
            case 4138:
                return Locality.Grundsunda;
            case 4139:
                return Locality.Saluböle;
            case 4140:
                return Locality.Sund;
            case 4141:
                return Locality.Deltavägen;
            case 4142:
                return Locality.Midlanda;
            default:
                break;
        }
        // Covers 4200–4268. Several names in this block also appear for other codes, so the
        // mapping from code to name is not one-to-one and cannot be reversed by name.
        switch (code) {
            case 4200:
                return Locality.Höga_kusten_airport;
            case 4201:
                return Locality.Frånö;
            case 4202:
                return Locality.Kramfors;
            case 4203:
                return Locality.Väja;
            case 4204:
                return Locality.Bollsta;
            case 4205:
                return Locality.Hållsäter;
            case 4206:
                return Locality.Dal;
            case 4207:
                return Locality.Hällsjö;
            case 4208:
                return Locality.Multrå;
            case 4209:
                return Locality.Sollefteå;
            case 4210:
                return Locality.Näs;
            // Nyland is returned for both 4211 and 4224, so both codes produce stops with the same
            // "Nyland" label.
            case 4211:
                return Locality.Nyland;
            case 4212:
                return Locality.Aspby;
            case 4213:
                return Locality.Prästmon;
            case 4214:
                return Locality.Fanom;
            case 4215:
                return Locality.Lökom;
            case 4216:
                return Locality.Gårdnäs;
            case 4217:
                return Locality.Granvåg;
            case 4218:
                return Locality.Nässe;
            case 4219:
                return Locality.Österås;
            case 4220:
                return Locality.Flo;
            case 4221:
                return Locality.Långsele;
            case 4222:
                return Locality.Österforse;
            case 4223:
                return Locality.Nordsjö;
            // Same constant as 4211; the two codes stay distinct only through the code the caller
            // still holds, not through the Stop label.
            case 4224:
                return Locality.Nyland;
            case 4225:
                return Locality.Helgum;
            case 4226:
                return Locality.Gransjö;
            case 4227:
                return Locality.Rådom;
            case 4228:
                return Locality.Mo;
            case 4229:
                return Locality.Ärtrik;
            case 4230:
                return Locality.Ytterås;
            case 4231:
                return Locality.Utanede;
            case 4232:
                return Locality.Husnäs;
            case 4233:
                return Locality.Kvarnån;
            case 4234:
                return Locality.Västby;
            case 4235:
                return Locality.Holmsta;
            case 4236:
                return Locality.Gideåberg;
            case 4237:
                return Locality.Strandmon;
            case 4238:
                return Locality.Edsele;
            case 4239:
                return Locality.Norrnäs;
            // Reuses Ås from 4133 in the first range.
            case 4240:
                return Locality.Ås;
            case 4241:
                return Locality.Ramneå;
            case 4242:
                return Locality.Ovanmo;
            case 4243:
                return Locality.Ramsele;
            case 4244:
                return Locality.Nordantjäl;
            case 4245:
                return Locality.Skarped;
            // Forsmo is returned here and again for 4273.
            case 4246:
                return Locality.Forsmo;
            case 4247:
                return Locality.Selsjön;
            case 4248:
                return Locality.Västerrå;
            case 4249:
                return Locality.Resele;
            case 4250:
                return Locality.Tannflo;
            case 4251:
                return Locality.Näsåker;
            case 4252:
                return Locality.Vigdan;
            case 4253:
                return Locality.Lilltj;
            case 4254:
                return Locality.Holafors;
            case 4255:
                return Locality.Gårelehöjden;
            case 4256:
                return Locality.Osele;
            case 4257:
                return Locality.Junsele;
            case 4258:
                return Locality.Långvattnet;
            case 4259:
                return Locality.Lugnvik;
            case 4260:
                return Locality.Bjärtrå;
            case 4261:
                return Locality.Kungsgården;
            case 4262:
                return Locality.Styrnäs;
            case 4263:
                return Locality.Undrom;
            case 4264:
                return Locality.Offer;
            case 4265:
                return Locality.Grillom;
            case 4266:
                return Locality.Holm;
            case 4267:
                return Locality.Björkå;
            case 4268:
                return Locality.Strinne;
            default:
                break;
        }
        // Covers 4270–4316. Code 4269 sits between this block and the previous one and has no
        // case, so it resolves to Okänd.
        switch (code) {
            case 4270:
                return Locality.Åsmon;
            case 4271:
                return Locality.Kilån;
            case 4272:
                return Locality.Imforsmo;
            // Same Forsmo constant as 4246.
            case 4273:
                return Locality.Forsmo;
            case 4274:
                return Locality.Yttersele;
            case 4275:
                return Locality.Vingnäs;
            case 4276:
                return Locality.Tängsta;
            case 4277:
                return Locality.Kullberget;
            case 4278:
                return Locality.Västanbäck;
            case 4279:
                return Locality.Gulsele;
            case 4280:
                return Locality.Gultjäl;
            case 4281:
                return Locality.Hundsele;
            case 4282:
                return Locality.Brattsele;
            case 4283:
                return Locality.Hällby;
            case 4284:
                return Locality.Lungsjön;
            case 4285:
                return Locality.Norrfällsiken;
            case 4286:
                return Locality.Graningebruk;
            case 4287:
                return Locality.Östergraninge;
            case 4288:
                return Locality.Åkroken;
            case 4289:
                return Locality.Sjöbysjön;
            case 4290:
                return Locality.Finnmarka;
            // Angsta is also returned for 4453.
            case 4291:
                return Locality.Angsta;
            case 4292:
                return Locality.Forsed;
            // Västansjö is also returned for 4462.
            case 4293:
                return Locality.Västansjö;
            case 4294:
                return Locality.Mjällom;
            case 4295:
                return Locality.Omne;
            case 4296:
                return Locality.Nordingrå;
            case 4297:
                return Locality.Vännersta;
            case 4298:
                return Locality.Salteå;
            case 4299:
                return Locality.Torrom;
            case 4300:
                return Locality.Skullersta;
            case 4301:
                return Locality.Överveda;
            case 4302:
                return Locality.Salsåker;
            case 4303:
                return Locality.Berghamn;
            case 4304:
                return Locality.Lidebro;
            case 4305:
                return Locality.Nyadal;
            case 4306:
                return Locality.Lövvik;
            case 4307:
                return Locality.Svartnora;
            case 4308:
                return Locality.Rystrand;
            case 4309:
                return Locality.Kåsta;
            case 4310:
                return Locality.Ådal;
            case 4311:
                return Locality.Näsänget;
            case 4312:
                return Locality.Bönhamn;
            case 4313:
                return Locality.Björnås;
            case 4314:
                return Locality.Kläppsjö;
            case 4315:
                return Locality.Edenfors;
            case 4316:
                return Locality.Norrled;
            default:
                break;
        }
        // Covers 4400–4418. Codes 4317 through 4399 fall between this block and the last and have
        // no case.
        switch (code) {
            case 4400:
                return Locality.Gärdal;
            case 4401:
                return Locality.Sidensjö;
            case 4402:
                return Locality.Butsjöböle;
            case 4403:
                return Locality.Drömme;
            case 4404:
                return Locality.Grätnäs;
            case 4405:
                return Locality.Ossågen;
            case 4406:
                return Locality.Gålsjöbruk;
            case 4407:
                return Locality.Paddal;
            case 4408:
                return Locality.Bäckaväg;
            case 4409:
                return Locality.Bergom;
            case 4410:
                return Locality.Köpmanholmen;
            case 4411:
                return Locality.Näske;
            case 4412:
                return Locality.Grindnäset;
            case 4413:
                return Locality.Billa;
            case 4414:
                return Locality.Österbillsjö;
            case 4415:
                return Locality.Västerbillsjö;
            case 4416:
                return Locality.Kornsjö;
            case 4417:
                return Locality.Sunnansjö;
            case 4418:
                return Locality.Orrvik;
            default:
                break;
        }
        // Covers 4420–4460; 4419 has no case and resolves to Okänd.
        switch (code) {
            case 4420:
                return Locality.Fröstdal;
            case 4421:
                return Locality.Västersel;
            case 4422:
                return Locality.Nybyn;
            case 4423:
                return Locality.Skureå;
            case 4424:
                return Locality.Överå;
            case 4425:
                return Locality.Uberg;
            case 4426:
                return Locality.Skorped;
            case 4427:
                return Locality.Stugusjö;
            case 4428:
                return Locality.Byvattnet;
            case 4429:
                return Locality.Aspeå;
            case 4430:
                return Locality.Västerhus;
            case 4431:
                return Locality.Österalnö;
            case 4432:
                return Locality.Happsta;
            case 4433:
                return Locality.Moliden;
            case 4434:
                return Locality.Gottne;
            // Flärke is also returned for 4495.
            case 4435:
                return Locality.Flärke;
            case 4436:
                return Locality.Yttersel;
            case 4437:
                return Locality.Mellansel;
            case 4438:
                return Locality.Norrmesunda;
            case 4439:
                return Locality.Fanbyn;
            case 4440:
                return Locality.Sörmesunda;
            case 4441:
                return Locality.Bredbyn;
            case 4442:
                return Locality.Vattugård;
            case 4443:
                return Locality.Kubbe;
            case 4444:
                return Locality.Seltjärn;
            case 4445:
                return Locality.Selstadammet;
            case 4446:
                return Locality.Tällvattnet;
            case 4447:
                return Locality.Tällmo;
            case 4448:
                return Locality.Rödvattnet;
            case 4449:
                return Locality.Åbosjön;
            case 4450:
                return Locality.Solberg;
            case 4451:
                return Locality.Degersjöv;
            case 4452:
                return Locality.Tjälsbyn;
            // Reuses Angsta from 4291.
            case 4453:
                return Locality.Angsta;
            case 4454:
                return Locality.Täfteå;
            case 4455:
                return Locality.Gideå;
            case 4456:
                return Locality.Klingre;
            case 4457:
                return Locality.Utlandsjö;
            case 4458:
                return Locality.V_Landsjö;
            case 4459:
                return Locality.Svedje;
            case 4460:
                return Locality.Björna;
            default:
                break;
        }
        // Covers 4462–4499, leaving 4461 unmatched. This switch has no default label, so an
        // unmatched code simply leaves the switch and reaches the final return, the same as the
        // breaks in the earlier blocks.
        switch (code) {
            // Same Västansjö constant as 4293.
            case 4462:
                return Locality.Västansjö;
            case 4463:
                return Locality.Fors;
            case 4464:
                return Locality.Peresjö;
            case 4465:
                return Locality.Hundsjö;
            case 4466:
                return Locality.Byviken;
            case 4467:
                return Locality.Lemesjö;
            case 4468:
                return Locality.Mattarbodum;
            case 4469:
                return Locality.Långviksmon;
            // Långvattnet is also returned for 4258.
            case 4470:
                return Locality.Långvattnet;
            case 4471:
                return Locality.Trehörningsjö;
            case 4472:
                return Locality.Flyggsjö;
            case 4473:
                return Locality.Movattnet;
            case 4474:
                return Locality.Hemling;
            case 4475:
                return Locality.Nyliden;
            case 4476:
                return Locality.Korsbyn;
            case 4477:
                return Locality.Studsvik;
            case 4478:
                return Locality.Älghult;
            case 4479:
                return Locality.Remmarn;
            case 4480:
                return Locality.Aspsele;
            case 4481:
                return Locality.Gideåbruk;
            case 4482:
                return Locality.Västanå;
            case 4483:
                return Locality.Storborgaren;
            case 4484:
                return Locality.Fälltjäl;
            case 4485:
                return Locality.Hädanberg;
            case 4486:
                return Locality.Risbäck;
            case 4487:
                return Locality.V_Gensjö;
            case 4488:
                return Locality.Sörflärke;
            case 4489:
                return Locality.Skalmsjö;
            case 4490:
                return Locality.Myckelgensjö;
            case 4491:
                return Locality.Holmsjö;
            case 4492:
                return Locality.Kvaved;
            case 4493:
                return Locality.Banafjäl;
            case 4494:
                return Locality.Ultrå;
            // Same Flärke constant as 4435, so two codes share that label.
            case 4495:
                return Locality.Flärke;
            case 4496:
                return Locality.Fjällräven_C;
            case 4497:
                return Locality.Trysunda;
            case 4498:
                return Locality.Ulvön;
            case 4499:
                return Locality.Öviks_flygplats;
        }
        // Reached only when no case in any block matched. forCode compares against this exact
        // constant to choose the numeric Stop, so any other result here would turn unknown codes
        // into named stops.
        return Locality.Okänd;
    }

    /**
     * Name constants used only as labels. Their declaration order roughly follows the case order,
     * but nothing shown reads ordinal() or values(), so constants can be inserted anywhere without
     * affecting the code mapping. Each name appears once even when several codes map to it, which
     * is why the switches reuse constants. The identifiers double as display text through
     * toString, so renaming a constant changes the Stop label.
     */
    private enum Locality {
        Sollefteå_tätort,
        Örnsköldsviks_tätort,
        Härnösands_tätort,
        Sundsvalls_tätort,
        Sundsvall,
        Timrå,
        Härnösand,
        Lunde,
        Ullånger,
        Docksta,
        Bjästa,
        Övik,
        Husum,
        Kabben,
        Birsta,
        Gångviken,
        Sörberge,
        Bergforsen,
        Sandarna,
        Stavreviken,
        Torsboda,
        Hussjö,
        Högsnäs,
        Antjärn,
        Fröland,
        Älandsbro,
        Kragom,
        Ytterskog,
        Överskog,
        Utansjö,
        Veda,
        Hälledal,
        Gustavsvik,
        Klockestrand,
        Kläpp,
        Skog,
        Gallsäter,
        Träsk,
        Håll,
        Skoved,
        Skulnäs,
        Norrtjärn,
        Haffsta,
        Överhörnäs,
        Själevad,
        Ås,
        Arnäsvall,
        Idbyn,
        Tävra,
        Kasa,
        Grundsunda,
        Saluböle,
        Sund,
        Deltavägen,
        Midlanda,
        Höga_kusten_airport,
        Frånö,
        Kramfors,
        Väja,
        Bollsta,
        Hållsäter,
        Dal,
        Hällsjö,
        Multrå,
        Sollefteå,
        Näs,
        Nyland,
        Aspby,
        Prästmon,
        Fanom,
        Lökom,
        Gårdnäs,
        Granvåg,
        Nässe,
        Österås,
        Flo,
        Långsele,
        Österforse,
        Nordsjö,
        Helgum,
        Gransjö,
        Rådom,
        Mo,
        Ärtrik,
        Ytterås,
        Utanede,
        Husnäs,
        Kvarnån,
        Västby,
        Holmsta,
        Gideåberg,
        Strandmon,
        Edsele,
        Norrnäs,
        Ramneå,
        Ovanmo,
        Ramsele,
        Nordantjäl,
        Skarped,
        Forsmo,
        Selsjön,
        Västerrå,
        Resele,
        Tannflo,
        Näsåker,
        Vigdan,
        Lilltj,
        Holafors,
        Gårelehöjden,
        Osele,
        Junsele,
        Långvattnet,
        Lugnvik,
        Bjärtrå,
        Kungsgården,
        Styrnäs,
        Undrom,
        Offer,
        Grillom,
        Holm,
        Björkå,
        Strinne,
        Åsmon,
        Kilån,
        Imforsmo,
        Yttersele,
        Vingnäs,
        Tängsta,
        Kullberget,
        Västanbäck,
        Gulsele,
        Gultjäl,
        Hundsele,
        Brattsele,
        Hällby,
        Lungsjön,
        Norrfällsiken,
        Graningebruk,
        Östergraninge,
        Åkroken,
        Sjöbysjön,
        Finnmarka,
        Angsta,
        Forsed,
        Västansjö,
        Mjällom,
        Omne,
        Nordingrå,
        Vännersta,
        Salteå,
        Torrom,
        Skullersta,
        Överveda,
        Salsåker,
        Berghamn,
        Lidebro,
        Nyadal,
        Lövvik,
        Svartnora,
        Rystrand,
        Kåsta,
        Ådal,
        Näsänget,
        Bönhamn,
        Björnås,
        Kläppsjö,
        Edenfors,
        Norrled,
        Gärdal,
        Sidensjö,
        Butsjöböle,
        Drömme,
        Grätnäs,
        Ossågen,
        Gålsjöbruk,
        Paddal,
        Bäckaväg,
        Bergom,
        Köpmanholmen,
        Näske,
        Grindnäset,
        Billa,
        Österbillsjö,
        Västerbillsjö,
        Kornsjö,
        Sunnansjö,
        Orrvik,
        Fröstdal,
        Västersel,
        Nybyn,
        Skureå,
        Överå,
        Uberg,
        Skorped,
        Stugusjö,
        Byvattnet,
        Aspeå,
        Västerhus,
        Österalnö,
        Happsta,
        Moliden,
        Gottne,
        Flärke,
        Yttersel,
        Mellansel,
        Norrmesunda,
        Fanbyn,
        Sörmesunda,
        Bredbyn,
        Vattugård,
        Kubbe,
        Seltjärn,
        Selstadammet,
        Tällvattnet,
        Tällmo,
        Rödvattnet,
        Åbosjön,
        Solberg,
        Degersjöv,
        Tjälsbyn,
        Täfteå,
        Gideå,
        Klingre,
        Utlandsjö,
        V_Landsjö,
        Svedje,
        Björna,
        Fors,
        Peresjö,
        Hundsjö,
        Byviken,
        Lemesjö,
        Mattarbodum,
        Långviksmon,
        Trehörningsjö,
        Flyggsjö,
        Movattnet,
        Hemling,
        Nyliden,
        Korsbyn,
        Studsvik,
        Älghult,
        Remmarn,
        Aspsele,
        Gideåbruk,
        Västanå,
        Storborgaren,
        Fälltjäl,
        Hädanberg,
        Risbäck,
        V_Gensjö,
        Sörflärke,
        Skalmsjö,
        Myckelgensjö,
        Holmsjö,
        Kvaved,
        Banafjäl,
        Ultrå,
        Fjällräven_C,
        Trysunda,
        Ulvön,
        Öviks_flygplats,
        /**
         * Sentinel for "no case matched"; no case label returns it. forCode tests for it by
         * identity to fall back to the code-based Stop, so it must stay distinct from every real
         * place constant.
         */
        Okänd
    }
}
