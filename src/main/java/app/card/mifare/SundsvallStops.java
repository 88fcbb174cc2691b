/*
 * Translates an integer stop number, as read by this card package, into a Stop that carries a
 * locality name. The public entry point hands the number to a private switch, which picks a
 * constant from a private enum. The entry point then builds the Stop from that constant's name, or
 * from the raw number when the switch falls to its default. No state is kept between calls, so
 * calls may come in any order and from any thread.
 */
package app.card.mifare;

import app.place.Stop;

/**
 * Holds only static methods and no fields, so callers never need an instance. The whole
 * number-to-name table lives in the switch below, and the enum supplies the text. Adding a stop
 * means adding both a constant and a case for it.
 */
public class SundsvallStops {

    /**
     * Each constant's name is the exact text that ends up in a Stop, because the default
     * Enum.toString is not overridden here and so returns that name. Underscores therefore stay in
     * the output, and renaming a constant changes what users see. Declaration order and ordinals
     * are never read in this class, and the enum is private, so constants can be reordered without
     * effect. Constants must still be valid Java identifiers, which is why some multi-word names
     * are joined with underscores.
     */
    private enum Locality {
        Gullvik,
        Byåker,
        Sunne,
        Stigsjö,
        Hamre,
        Gussjö,
        Nordanö,
        Nordanå,
        Viksjö,
        Villola,
        Nyland,
        Risnäs,
        Öje,
        Ulvvik,
        Rö,
        Granudden,
        Ramsås,
        Aspnäs,
        By,
        Skällom,
        /**
         * Comes out as the literal text "Häggdånger_ka", underscore included, when 4622 is looked
         * up.
         */
        Häggdånger_ka,
        Barsviken,
        Bäckland,
        Judeby,
        Karlberg,
        Västansjö,
        Öngård,
        Västerå,
        Vävland,
        Laggarberg,
        Ribodarna,
        Lögdåbruk,
        Frötuna,
        Ljustorp,
        Lövberg,
        Lagfors,
        Bredsjön,
        Sjösvedjan,
        Söråker,
        Rosböle,
        Tynderö,
        /**
         * Reached only from case 4719 and yields the text "Eon_arena".
         */
        Eon_arena,
        Sundsvall_sjukhus,
        Kolsta,
        Töva,
        Vattjom,
        Hällsjö,
        Nedansjö,
        Västerlo,
        Stöde,
        Ede,
        Viskan,
        Torpshammar,
        Fränsta,
        Gullsta,
        Ljungaverk,
        Johannisberg,
        Borgsjö,
        Ensillre,
        Hallsta,
        Ånge,
        Skiftesbäcken,
        Loböle,
        Strömmen,
        Roggafors,
        Hussborg,
        Erikslund,
        Parteboda,
        Brännan,
        Matfors,
        Medskogsbron,
        Viforsen,
        Vivsta,
        Sörfors,
        Norrlindsjö,
        Mellangård,
        Norrhassel,
        Gärde,
        Ljustadalen,
        Vi,
        Alnö_ka,
        Nacka,
        Ås,
        Ankarsvik,
        Raholmen,
        Spikarö,
        Hartungviken,
        Grönviken,
        Säter,
        Bredsand,
        Stockvik,
        Kvissleby,
        Njurundabommen,
        Nyhamn,
        Juniskär,
        Ovansjö,
        Skatan,
        Galtström,
        Bergafjärden,
        Björkön,
        Lörudden,
        Bunsta,
        Ängom,
        Västanå,
        Ortsjön,
        Sörlidsjö,
        Malstabod,
        Stormyran,
        Långskog,
        Malungen,
        Bergsåker,
        Silje,
        Kovland,
        Strömsås,
        Krånge,
        Indal,
        Baggböle,
        Sunnås,
        Flygge,
        Liden,
        Klärke,
        Sillre,
        Järkvissle,
        Bodaskog,
        Boda,
        Långliden,
        Gårdtjärn,
        Högsjötorget,
        Sulå,
        Nysäter,
        Sjöändan,
        Hällingen,
        Österström,
        Anungård,
        Vike,
        Loviken,
        Gimåfors,
        Lillro,
        Hjässberg,
        Huljenbron,
        Specksjön,
        Lillström,
        Lycksjöbron,
        Brickan,
        Storhullsån,
        Lillhullsjö,
        Hissjön,
        Östanbäck,
        Sunnansjö,
        Högsjö,
        Solum,
        Gårdtj_v,
        Norafors,
        Nora,
        Alby,
        Östavall,
        Nybo,
        Sandbodarna,
        Kölsillre,
        Sätervallen,
        Haverövallen,
        Ytterturingen,
        Överturingen,
        Munkbysjö,
        Hjältanstorp,
        Storulvsjön,
        Kälen,
        Oxsjö_vsk,
        Naggen,
        Grundsjön,
        Grönsta,
        Nordanede,
        Åsäng,
        Mjällå,
        Bräcke,
        /**
         * Sentinel returned by the switch's default branch and never by any numbered case. toPlace
         * tests for it to choose the numeric Stop constructor, so this name never appears in a
         * Stop.
         */
        Okänd
    }

    /**
     * Resolves the number through findLocality and then picks one of two Stop constructors, one
     * taking a String and one taking an int. Any int is accepted, including zero and negatives,
     * and none of them throws here. For example, 4827 gives a Stop named "Matfors", while 4700
     * gives a Stop built from 4700.
     */
    public static Stop toPlace(int number) {

        // findLocality never returns null, because its default branch returns the sentinel. The
        // comparison below can therefore use == safely on enum constants.
        final Locality locality = findLocality(number);

        // Unknown numbers keep the raw number as the stop
        if (locality == Locality.Okänd) {
            // The name-based constructor is not used here, so the sentinel's own text never leaks
            // into the result.
            return new Stop(number);
        } else {
            // toString on an enum constant returns its declared name, so 4838 becomes "Alnö_ka"
            // unchanged.
            return new Stop(locality.toString());

        }
    }

    /**
     * A plain switch on the int, in which each case returns at once, so no branch falls through to
     * the next. Several constants are reached from two numbers, so the mapping from numbers to
     * names is many-to-one. Any number not listed, for example 4613 to 4615, 4706, 4716, 4896 or
     * anything from 4936 to 4949, reaches the default.
     */
    private static Locality findLocality(int number) {

        switch (number) {
            // 4500 is the only number below 4600 with a case, so 4501 to 4599 all resolve to the
            // sentinel.
            case 4500:
                return Locality.Gullvik;
            case 4600:
                return Locality.Byåker;
            case 4601:
                return Locality.Sunne;
            case 4602:
                return Locality.Stigsjö;
            case 4603:
                return Locality.Hamre;
            case 4604:
                return Locality.Gussjö;
            case 4605:
                return Locality.Nordanö;
            case 4606:
                return Locality.Nordanå;
            case 4607:
                return Locality.Viksjö;
            case 4608:
                return Locality.Villola;
            case 4609:
                return Locality.Nyland;
            case 4610:
                return Locality.Risnäs;
            case 4611:
                return Locality.Öje;
            case 4612:
                return Locality.Ulvvik;
            // No cases exist for 4613 to 4615, so the sequence resumes at 4616 and the numbers in
            // that gap become numeric Stops.
            case 4616:
                return Locality.Rö;
            case 4617:
                return Locality.Granudden;
            case 4618:
                return Locality.Ramsås;
            case 4619:
                return Locality.Aspnäs;
            case 4620:
                return Locality.By;
            case 4621:
                return Locality.Skällom;
            case 4622:
                return Locality.Häggdånger_ka;
            case 4623:
                return Locality.Barsviken;
            case 4624:
                return Locality.Bäckland;
            case 4625:
                return Locality.Judeby;
            case 4626:
                return Locality.Karlberg;
            // Västansjö is also returned for 4914, so both numbers produce the same stop name.
            case 4701:
                return Locality.Västansjö;
            case 4702:
                return Locality.Öngård;
            case 4703:
                return Locality.Västerå;
            case 4704:
                return Locality.Vävland;
            case 4705:
                return Locality.Laggarberg;
            case 4707:
                return Locality.Ribodarna;
            case 4708:
                return Locality.Lögdåbruk;
            case 4709:
                return Locality.Frötuna;
            case 4710:
                return Locality.Ljustorp;
            case 4711:
                return Locality.Lövberg;
            case 4712:
                return Locality.Lagfors;
            case 4713:
                return Locality.Bredsjön;
            case 4714:
                return Locality.Sjösvedjan;
            case 4715:
                return Locality.Söråker;
            case 4717:
                return Locality.Rosböle;
            case 4718:
                return Locality.Tynderö;
            case 4719:
                return Locality.Eon_arena;
            // Cases 4627 to 4700 and 4720 to 4799 are absent, so the next mapped number after 4719
            // is 4800.
            case 4800:
                return Locality.Sundsvall_sjukhus;
            case 4801:
                return Locality.Kolsta;
            case 4802:
                return Locality.Töva;
            case 4803:
                return Locality.Vattjom;
            case 4804:
                return Locality.Hällsjö;
            case 4805:
                return Locality.Nedansjö;
            case 4806:
                return Locality.Västerlo;
            case 4807:
                return Locality.Stöde;
            case 4808:
                return Locality.Ede;
            case 4809:
                return Locality.Viskan;
            case 4810:
                return Locality.Torpshammar;
            case 4811:
                return Locality.Fränsta;
            case 4812:
                return Locality.Gullsta;
            case 4813:
                return Locality.Ljungaverk;
            case 4814:
                return Locality.Johannisberg;
            case 4815:
                return Locality.Borgsjö;
            case 4816:
                return Locality.Ensillre;
            case 4817:
                return Locality.Hallsta;
            // Hallsta is returned here for 4817 and again for 4874, so a Stop alone cannot show
            // which of the two numbers was read.
            case 4818:
                return Locality.Ånge;
            case 4819:
                return Locality.Skiftesbäcken;
            case 4820:
                return Locality.Loböle;
            case 4821:
                return Locality.Strömmen;
            case 4822:
                return Locality.Roggafors;
            case 4823:
                return Locality.Hussborg;
            case 4824:
                return Locality.Erikslund;
            case 4825:
                return Locality.Parteboda;
            case 4826:
                return Locality.Brännan;
            case 4827:
                return Locality.Matfors;
            case 4828:
                return Locality.Medskogsbron;
            case 4829:
                return Locality.Viforsen;
            case 4830:
                return Locality.Vivsta;
            case 4831:
                return Locality.Sörfors;
            case 4832:
                return Locality.Norrlindsjö;
            case 4833:
                return Locality.Mellangård;
            case 4834:
                return Locality.Norrhassel;
            case 4835:
                return Locality.Gärde;
            case 4836:
                return Locality.Ljustadalen;
            case 4837:
                return Locality.Vi;
            case 4838:
                return Locality.Alnö_ka;
            case 4839:
                return Locality.Nacka;
            case 4840:
                return Locality.Ås;
            case 4841:
                return Locality.Ankarsvik;
            case 4842:
                return Locality.Raholmen;
            case 4843:
                return Locality.Spikarö;
            case 4844:
                return Locality.Hartungviken;
            case 4845:
                return Locality.Grönviken;
            case 4846:
                return Locality.Säter;
            case 4847:
                return Locality.Bredsand;
            case 4848:
                return Locality.Stockvik;
            case 4849:
                return Locality.Kvissleby;
            case 4850:
                return Locality.Njurundabommen;
            case 4851:
                return Locality.Nyhamn;
            case 4852:
                return Locality.Juniskär;
            // Ovansjö is returned for 4853 and also for 4915.
            case 4853:
                return Locality.Ovansjö;
            case 4854:
                return Locality.Skatan;
            case 4855:
                return Locality.Galtström;
            case 4856:
                return Locality.Bergafjärden;
            case 4857:
                return Locality.Björkön;
            case 4858:
                return Locality.Lörudden;
            case 4859:
                return Locality.Bunsta;
            case 4860:
                return Locality.Ängom;
            case 4861:
                return Locality.Västanå;
            case 4862:
                return Locality.Ortsjön;
            case 4863:
                return Locality.Sörlidsjö;
            case 4864:
                return Locality.Malstabod;
            case 4865:
                return Locality.Stormyran;
            case 4866:
                return Locality.Långskog;
            case 4867:
                return Locality.Malungen;
            case 4868:
                return Locality.Bergsåker;
            case 4869:
                return Locality.Silje;
            case 4870:
                return Locality.Kovland;
            case 4871:
                return Locality.Strömsås;
            case 4872:
                return Locality.Krånge;
            case 4873:
                return Locality.Indal;
            // The second case that maps to Hallsta, after 4817.
            case 4874:
                return Locality.Hallsta;
            case 4875:
                return Locality.Baggböle;
            case 4876:
                return Locality.Sunnås;
            case 4877:
                return Locality.Flygge;
            case 4878:
                return Locality.Liden;
            case 4879:
                return Locality.Klärke;
            case 4880:
                return Locality.Sillre;
            case 4881:
                return Locality.Järkvissle;
            case 4882:
                return Locality.Bodaskog;
            case 4883:
                return Locality.Boda;
            case 4884:
                return Locality.Långliden;
            case 4885:
                return Locality.Gårdtjärn;
            case 4886:
                return Locality.Högsjötorget;
            case 4887:
                return Locality.Sulå;
            case 4888:
                return Locality.Nysäter;
            case 4889:
                return Locality.Sjöändan;
            case 4890:
                return Locality.Hällingen;
            case 4891:
                return Locality.Österström;
            case 4892:
                return Locality.Anungård;
            case 4893:
                return Locality.Vike;
            case 4894:
                return Locality.Loviken;
            case 4895:
                return Locality.Gimåfors;
            // 4896 has no case and falls to the default.
            case 4897:
                return Locality.Lillro;
            case 4898:
                return Locality.Hjässberg;
            case 4899:
                return Locality.Huljenbron;
            case 4900:
                return Locality.Specksjön;
            case 4901:
                return Locality.Lillström;
            case 4902:
                return Locality.Lycksjöbron;
            case 4903:
                return Locality.Brickan;
            case 4904:
                return Locality.Storhullsån;
            case 4905:
                return Locality.Lillhullsjö;
            case 4906:
                return Locality.Hissjön;
            case 4907:
                return Locality.Östanbäck;
            case 4908:
                return Locality.Sunnansjö;
            case 4909:
                return Locality.Högsjö;
            case 4910:
                return Locality.Solum;
            case 4911:
                return Locality.Gårdtj_v;
            case 4912:
                return Locality.Norafors;
            case 4913:
                return Locality.Nora;
            // The second number that resolves to Västansjö, after 4701.
            case 4914:
                return Locality.Västansjö;
            case 4915:
                return Locality.Ovansjö;
            case 4916:
                return Locality.Alby;
            case 4917:
                return Locality.Östavall;
            case 4918:
                return Locality.Nybo;
            case 4919:
                return Locality.Sandbodarna;
            case 4920:
                return Locality.Kölsillre;
            case 4921:
                return Locality.Sätervallen;
            case 4922:
                return Locality.Haverövallen;
            case 4923:
                return Locality.Ytterturingen;
            case 4924:
                return Locality.Överturingen;
            case 4925:
                return Locality.Munkbysjö;
            case 4926:
                return Locality.Hjältanstorp;
            case 4927:
                return Locality.Storulvsjön;
            case 4928:
                return Locality.Kälen;
            case 4929:
                return Locality.Oxsjö_vsk;
            case 4930:
                return Locality.Naggen;
            case 4931:
                return Locality.Grundsjön;
            case 4932:
                return Locality.Grönsta;
            case 4933:
                return Locality.Nordanede;
            case 4934:
                return Locality.Åsäng;
            case 4935:
                return Locality.Mjällå;
            // 4950 is the highest mapped number, and 4936 to 4949 in front of it are unmapped.
            // Anything above 4950, such as 4951, reaches the default.
            case 4950:
                return Locality.Bräcke;
            // Catches every unlisted value, including zero, negatives and large numbers. toPlace
            // then turns the sentinel into a numeric Stop.
            default:
                return Locality.Okänd;
        }
    }
}
