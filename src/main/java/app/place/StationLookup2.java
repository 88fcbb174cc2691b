/*
 * Translates a numeric station code into a Stop. A private switch maps each listed code to a
 * constant of the nested StationName enum, and the public lookup method turns that constant into a
 * Stop carrying the constant's name. Codes with no case fall through to the Okänd constant, which
 * lookup treats as a marker and answers with a Stop built from the number itself. No state is kept
 * between calls, so lookup can be called in any order and returns the same kind of result for the
 * same code. Adding a station takes both a new enum constant and a new case, since neither list is
 * derived from the other.
 */
package app.place;

/**
 * Slå upp ett stationsnummer och få ut det namn stationen har.
 * Okända nummer ger en hållplats med bara numret.
 */
public class StationLookup2
{



    /**
     * Pure mapping from code to constant with no side effects, and it never returns null, because
     * every path either hits a case or the default. The codes run from 3500 to 3990 but are
     * sparse, and the mapping is not one-to-one: 3534 and 3535 both give Sörviken, 3555 and 3653
     * both give Kälen, 3559 and 3673 both give Sjöändan, and 3703 and 3976 both give Svedje. A
     * name therefore cannot be turned back into a single code.
     */
    private static StationName findStation( int stationNumber ) {

        // Each case returns directly, so no case falls through into the next. Any int not listed
        // reaches the default, including zero, negative values and gaps such as 3520 or 3528.
        switch( stationNumber )
        {
            // Example: 3500 returns Storvallen here, and lookup then yields a Stop named
            // "Storvallen".
            case 3500:
                return StationName.Storvallen;
            case 3501:
                return StationName.Rörösjön;
            case 3502:
                return StationName.Funån;
            case 3503:
                return StationName.Thorbygget;
            case 3504:
                return StationName.Floda;
            case 3505:
                return StationName.Skucku;
            case 3506:
                return StationName.Brynje;
            case 3507:
                return StationName.Kvarnströmmen;
            case 3508:
                return StationName.Strånda;
            case 3509:
                return StationName.Ljusnedal;
            case 3510:
                return StationName.Bruksvallarna_stig_myhrs;
            case 3511:
                return StationName.Hamrafjället;
            case 3512:
                return StationName.Överberg;
            case 3513:
                return StationName.Långå;
            case 3514:
                return StationName.Ortholmen;
            case 3515:
                return StationName.Glissjöberg;
            case 3516:
                return StationName.Östansjö;
            case 3517:
                return StationName.Orrmo;
            case 3518:
                return StationName.Sunnanå;
            case 3519:
                return StationName.Olingdal;
            // 3519 is followed directly by 3521, so 3520 has no case and ends in the default
            // branch.
            case 3521:
                return StationName.Ulvkälla;
            case 3522:
                return StationName.Bäckedal;
            case 3523:
                return StationName.Nilsvallen;
            case 3524:
                return StationName.Solnan;
            case 3525:
                return StationName.Krokströmmen;
            case 3526:
                return StationName.Sänna;
            case 3527:
                return StationName.Överhogdal;
            case 3529:
                return StationName.Bensjö;
            case 3530:
                return StationName.Fanbyn;
            case 3531:
                return StationName.Dalhemsviken;
            case 3532:
                return StationName.Fjällsta;
            case 3533:
                return StationName.Tavnäs;
            case 3534:
                return StationName.Sörviken;
            // 3535 repeats the Sörviken constant used for 3534 just above, so both codes produce
            // Stops with the same name.
            case 3535:
                return StationName.Sörviken;
            case 3536:
                return StationName.Grimnäs_vsk;
            case 3537:
                return StationName.Mälgsand;
            case 3538:
                return StationName.Mälgåsen;
            case 3539:
                return StationName.Gimån;
            case 3540:
                return StationName.Åhn;
            case 3541:
                return StationName.Mordviken;
            case 3542:
                return StationName.Samsta;
            case 3543:
                return StationName.Kvarnberg;
            case 3544:
                return StationName.Brattland;
            case 3545:
                return StationName.Krokvåg;
            case 3546:
                return StationName.Orsa;
            case 3547:
                return StationName.Tandsjöborg;
            case 3548:
                return StationName.Mora;
            case 3549:
                return StationName.Slagsåkvarnen;
            case 3550:
                return StationName.Grönviken;
            case 3551:
                return StationName.Emådalen;
            case 3552:
                return StationName.Långan;
            case 3553:
                return StationName.Björnänge;
            case 3554:
                return StationName.Såå;
            case 3555:
                return StationName.Kälen;
            case 3556:
                return StationName.Fotingen;
            case 3557:
                return StationName.Arånäset;
            case 3558:
                return StationName.Tossåsens_vsk;
            case 3559:
                return StationName.Sjöändan;
            case 3560:
                return StationName.Hunge;
            case 3561:
                return StationName.Öhn;
            case 3562:
                return StationName.Edsåsen;
            case 3563:
                return StationName.Köjan;
            case 3564:
                return StationName.Klocksåsen;
            case 3565:
                return StationName.Vallbo;
            case 3566:
                return StationName.Sandåsvallen;
            case 3567:
                return StationName.Ede;
            case 3568:
                return StationName.Röde;
            case 3569:
                return StationName.Gålön;
            case 3570:
                return StationName.Utanede;
            case 3571:
                return StationName.Österede;
            case 3573:
                return StationName.Tåsjöedet;
            case 3576:
                return StationName.Brocksjön;
            case 3578:
                return StationName.Svensåsen;
            case 3579:
                return StationName.Sölvbacken;
            case 3580:
                return StationName.Funäs;
            case 3581:
                return StationName.Matnäset;
            case 3582:
                return StationName.Tand;
            case 3583:
                return StationName.Ångsta;
            case 3584:
                return StationName.Tåsjö;
            case 3585:
                return StationName.Karbäcken;
            case 3586:
                return StationName.Högvålen;
            case 3587:
                return StationName.Börjesjö;
            case 3588:
                return StationName.Holmsjö;
            case 3589:
                return StationName.Tullus;
            case 3590:
                return StationName.Mjäla;
            case 3591:
                return StationName.Rödö_kyrka;
            case 3592:
                return StationName.Rödösundet;
            case 3593:
                return StationName.Eggen;
            case 3594:
                return StationName.Högen;
            case 3595:
                return StationName.Löningsberg;
            case 3596:
                return StationName.Böle;
            case 3598:
                return StationName.Kolåsen;
            case 3599:
                return StationName.Slagsån;
            case 3600:
                return StationName.Hålland;
            case 3601:
                return StationName.Kårgärde;
            case 3602:
                return StationName.Södra_blåsjön;
            case 3603:
                return StationName.Kycklingvattnet;
            case 3604:
                return StationName.Rolandstorp;
            case 3605:
                return StationName.Näsviken;
            case 3606:
                return StationName.Kärrnäset;
            case 3608:
                return StationName.Rossbolsbodarna;
            case 3609:
                return StationName.Höviken;
            case 3610:
                return StationName.Sörböle;
            case 3611:
                return StationName.Berge;
            // The codes jump from 3611 to 3645 here. Everything in between, such as 3620, has no
            // case and becomes an Okänd result.
            case 3645:
                return StationName.Lockåsen;
            case 3650:
                return StationName.Fångåmon;
            case 3652:
                return StationName.Sandnäset;
            // Kälen is already returned for 3555, so this second code yields an identical Stop
            // name.
            case 3653:
                return StationName.Kälen;
            case 3654:
                return StationName.Åse;
            case 3655:
                return StationName.Byskogen;
            case 3656:
                return StationName.Aspåsböle;
            case 3657:
                return StationName.Rise;
            case 3666:
                return StationName.Östavall;
            case 3670:
                return StationName.Noppikoski;
            case 3671:
                return StationName.Västbacka_Lillhamra;
            case 3672:
                return StationName.Fågelsjö_vsk;
            // This is the same constant as for 3559, so 3673 and 3559 cannot be told apart once
            // turned into a Stop.
            case 3673:
                return StationName.Sjöändan;
            case 3680:
                return StationName.Vattjom;
            case 3700:
                return StationName.Ope;
            case 3701:
                return StationName.Lockne;
            case 3702:
                return StationName.Hållsta;
            case 3703:
                return StationName.Svedje;
            case 3704:
                return StationName.Hara;
            case 3706:
                return StationName.Furuparken;
            case 3707:
                return StationName.Tandtorpet;
            case 3708:
                return StationName.Grytan;
            case 3709:
                return StationName.Rossbol;
            case 3710:
                return StationName.Bröckling;
            case 3711:
                return StationName.Mjösjö;
            case 3712:
                return StationName.Björsjö;
            case 3713:
                return StationName.Östbyn;
            case 3714:
                return StationName.Haxäng;
            case 3715:
                return StationName.Åkern;
            case 3717:
                return StationName.Tandsby_vsk;
            case 3718:
                return StationName.Knytta;
            case 3719:
                return StationName.Slandrom;
            case 3720:
                return StationName.Marieby;
            case 3721:
                return StationName.Öd;
            case 3722:
                return StationName.Vålbacken;
            case 3750:
                return StationName.Fugelsta;
            case 3751:
                return StationName.Västanede;
            case 3752:
                return StationName.Näsmoarna;
            case 3753:
                return StationName.Kilen;
            case 3754:
                return StationName.Wikanders_väg;
            case 3755:
                return StationName.Valla;
            case 3756:
                return StationName.Håsjö_vsk;
            case 3776:
                return StationName.Bygget;
            case 3777:
                return StationName.Ånge;
            case 3778:
                return StationName.Hemsjö;
            case 3780:
                return StationName.Västanbäck;
            case 3781:
                return StationName.Orrskäret;
            case 3782:
                return StationName.Anviken;
            case 3800:
                return StationName.Lövlunda;
            case 3802:
                return StationName.Dille;
            case 3803:
                return StationName.Kougsta;
            case 3804:
                return StationName.Slåtte;
            case 3805:
                return StationName.Handöl;
            case 3806:
                return StationName.Nordbyn;
            case 3807:
                return StationName.Rannåsen;
            case 3808:
                return StationName.Nyvik;
            case 3809:
                return StationName.Bye;
            case 3810:
                return StationName.Övre_hökbäck;
            case 3811:
                return StationName.Fjälvägen_lit;
            case 3812:
                return StationName.Bodabäcken;
            case 3813:
                return StationName.Högfors_vsk;
            case 3814:
                return StationName.Gremmelgård;
            case 3815:
                return StationName.Norderåsen;
            case 3816:
                return StationName.Storbränna;
            case 3817:
                return StationName.Munkflohögen;
            case 3818:
                return StationName.Ringsta;
            case 3819:
                return StationName.Husås;
            case 3852:
                return StationName.Husåtorpet;
            case 3853:
                return StationName.Vassnäs;
            case 3854:
                return StationName.Ytteräng;
            case 3855:
                return StationName.Högstavägen;
            case 3857:
                return StationName.Halabacken;
            case 3858:
                return StationName.Bynom;
            case 3859:
                return StationName.Överhallen;
            case 3861:
                return StationName.Fanbylägden;
            case 3862:
                return StationName.Låsböle;
            case 3863:
                return StationName.Trägsta;
            case 3900:
                return StationName.Kölsillre;
            case 3901:
                return StationName.Torrflonäs;
            case 3902:
                return StationName.Minne;
            case 3903:
                return StationName.Fåssjödal;
            case 3904:
                return StationName.Vallsundsbron;
            case 3906:
                return StationName.Härjeå_vsk;
            case 3907:
                return StationName.Ransjö;
            case 3910:
                return StationName.Kännåsvägen;
            case 3952:
                return StationName.Myre;
            case 3953:
                return StationName.Hallom;
            case 3954:
                return StationName.Vikbäcken;
            case 3955:
                return StationName.Vågarna;
            // Svedje is also returned for 3703, so two distant codes share one name.
            case 3976:
                return StationName.Svedje;
            case 3977:
                return StationName.Aldernäset;
            case 3978:
                return StationName.Västanvik;
            case 3980:
                return StationName.Vallnäs_vsk;
            case 3983:
                return StationName.Allviken;
            case 3984:
                return StationName.Storåbränna_vsk;
            case 3989:
                return StationName.Linjeviken;
            case 3990:
                return StationName.Ytterberg;
            // Okänd is reached only through the default, since no listed code maps to it. That is
            // what lets lookup use it as a not-found marker.
            default:
                return StationName.Okänd;

        }

    }

    /**
     * Public entry point that returns a Stop either by name or by number. A known code such as
     * 3502 goes through findStation to Funån and comes back as new Stop("Funån"). An unknown code
     * such as 3520 comes back as new Stop(3520), so the caller still keeps the number it asked
     * for.
     */
    public static Stop lookup( int stationNumber ) {
        // The result is held in a local so the switch runs once per call, and the same constant is
        // both tested and then used for the name.
        final StationName station = findStation( stationNumber );


        // Enum constants are singletons, so reference comparison with == is enough to detect the
        // marker. This check must come before toString; otherwise an unknown code would produce a
        // Stop named "Okänd" and lose its number.
        if( station == StationName.Okänd ) {
            // The Stop is given only the int that was passed in, the same value findStation could
            // not match.
            return new Stop( stationNumber );
        } else {
            // StationName does not override toString, so this is the constant's declared name
            // exactly as written, underscores included. For 3510 the Stop gets
            // "Bruksvallarna_stig_myhrs".
            return new Stop( station.toString() );
        }
    }



    /**
     * The enum is private, so callers only ever see Stops, never the constants. Nothing here uses
     * the declaration order, because lookup works through the switch rather than ordinal
     * positions. Renaming a constant changes the text of every Stop built from it.
     */
    private enum StationName {
        /**
         * Okänd, declared last, is the fallback value. The spelling of each other constant becomes
         * the Stop name for the codes that map to it.
         */
        Storvallen, Rörösjön, Funån, Thorbygget, Floda, Skucku, Brynje, Kvarnströmmen, Strånda, Ljusnedal, Bruksvallarna_stig_myhrs, Hamrafjället, Överberg, Långå, Ortholmen, Glissjöberg, Östansjö, Orrmo, Sunnanå, Olingdal, Ulvkälla, Bäckedal, Nilsvallen, Solnan, Krokströmmen, Sänna, Överhogdal, Bensjö, Fanbyn, Dalhemsviken, Fjällsta, Tavnäs, Sörviken, Grimnäs_vsk, Mälgsand, Mälgåsen, Gimån, Åhn, Mordviken, Samsta, Kvarnberg, Brattland, Krokvåg, Orsa, Tandsjöborg, Mora, Slagsåkvarnen, Grönviken, Emådalen, Långan, Björnänge, Såå, Kälen, Fotingen, Arånäset, Tossåsens_vsk, Sjöändan, Hunge, Öhn, Edsåsen, Köjan, Klocksåsen, Vallbo, Sandåsvallen, Ede, Röde, Gålön, Utanede, Österede, Tåsjöedet, Brocksjön, Svensåsen, Sölvbacken, Funäs, Matnäset, Tand, Ångsta, Tåsjö, Karbäcken, Högvålen, Börjesjö, Holmsjö, Tullus, Mjäla, Rödö_kyrka, Rödösundet, Eggen, Högen, Löningsberg, Böle, Kolåsen, Slagsån, Hålland, Kårgärde, Södra_blåsjön, Kycklingvattnet, Rolandstorp, Näsviken, Kärrnäset, Rossbolsbodarna, Höviken, Sörböle, Berge, Lockåsen, Fångåmon, Sandnäset, Åse, Byskogen, Aspåsböle, Rise, Östavall, Noppikoski, Västbacka_Lillhamra, Fågelsjö_vsk, Vattjom, Ope, Lockne, Hållsta, Svedje, Hara, Furuparken, Tandtorpet, Grytan, Rossbol, Bröckling, Mjösjö, Björsjö, Östbyn, Haxäng, Åkern, Tandsby_vsk, Knytta, Slandrom, Marieby, Öd, Vålbacken, Fugelsta, Västanede, Näsmoarna, Kilen, Wikanders_väg, Valla, Håsjö_vsk, Bygget, Ånge, Hemsjö, Västanbäck, Orrskäret, Anviken, Lövlunda, Dille, Kougsta, Slåtte, Handöl, Nordbyn, Rannåsen, Nyvik, Bye, Övre_hökbäck, Fjälvägen_lit, Bodabäcken, Högfors_vsk, Gremmelgård, Norderåsen, Storbränna, Munkflohögen, Ringsta, Husås, Husåtorpet, Vassnäs, Ytteräng, Högstavägen, Halabacken, Bynom, Överhallen, Fanbylägden, Låsböle, Trägsta, Kölsillre, Torrflonäs, Minne, Fåssjödal, Vallsundsbron, Härjeå_vsk, Ransjö, Kännåsvägen, Myre, Hallom, Vikbäcken, Vågarna, Aldernäset, Västanvik, Vallnäs_vsk, Allviken, Storåbränna_vsk, Linjeviken, Ytterberg, Okänd
    }
}
