/*
 * Holds per-site settings that Gson fills from JSON. Each top-level field matches one site key and
 * points to an inner class made of public String fields, further nested groups of strings, and in
 * a few places lists or a map. No logic runs here: Gson matches each JSON key to the
 * @SerializedName string, not to the Java field name. A field whose key is absent from the JSON
 * stays null, so a caller reading a chain such as gogo.crawl_detail.eTitle must null-check each
 * level, because any site or group may be missing from a given config.
 */
package com.ralbevo.wallpaper170521.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Root of the site JSON. Any site key missing from the input leaves its field null, and the other
 * sites still parse independently.
 */
public class ConfigSite {
    @SerializedName("mangakatana")
    public Mangakatana mangakatana;
    @SerializedName("gogo")
    public Gogo gogo = null;
    @SerializedName("manganelo")
    public Manganelo manganelo;
    @SerializedName("vidstreaming")
    public Vidstreaming vidstreaming;
    /**
     * The key is all lower case ("thewatch") while the field is theWatch. Only the annotation
     * string has to match the JSON, so the field can be renamed freely but the string cannot.
     */
    @SerializedName("thewatch")
    public TheWatch theWatch;
    @SerializedName("watchserieshd")
    public Watchserieshd watchserieshd;
    @SerializedName("wall")
    public Wall wall;

    /**
     * Like every nested type in this file, this is a non-static inner class. Code outside parsing
     * that wants to build one by hand needs an enclosing instance, written as site.new Wall().
     */
    public class Wall {
        @SerializedName("host")
        public String host;
        @SerializedName("url_new")
        public String url_new;
        @SerializedName("url_trending")
        public String url_trending;
        @SerializedName("url_album")
        public String url_album;
    }

    public class Watchserieshd {
        @SerializedName("player")
        public String player;
        @SerializedName("url_anime")
        public String url_anime;
        @SerializedName("url_drama")
        public String url_drama;
        @SerializedName("url_search")
        public String url_search;
        @SerializedName("url_movie")
        public String url_movie;
        @SerializedName("url_popular")
        public String url_popular;
        /**
         * Nests a whole ConfigApp object under the "config" key. It is parsed with the same rules
         * as the rest of this file, so it is null when the key is absent.
         */
        @SerializedName("config")
        public ConfigApp config;
        @SerializedName("parse_data")
        public Parse_data parse_data;

        /**
         * Groups the string sets by page kind. The popular, search and movies entries all use the
         * Popular type, so their three JSON objects are read with the same nine keys. Adding or
         * renaming a key in Popular changes what is read for all three.
         */
        public class Parse_data {
            @SerializedName("popular")
            public Popular popular;
            @SerializedName("detail")
            public Detail detail;
            @SerializedName("search")
            public Popular search;
            @SerializedName("movies")
            public Popular movies;

            public class Popular {
                @SerializedName("attrImg")
                public String attrImg;
                @SerializedName("attrUrl")
                public String attrUrl;
                @SerializedName("eImg")
                public String eImg;
                @SerializedName("eTitle")
                public String eTitle;
                /**
                 * The JSON key eQuality fills the field named quality. Parsing goes only by the
                 * annotation, so the differing Java name changes nothing.
                 */
                @SerializedName("eQuality")
                public String quality;
                @SerializedName("eUrl")
                public String eUrl;
                @SerializedName("esAnime")
                public String esAnime;
                @SerializedName("headerImg")
                public String headerImg;
                @SerializedName("headerUrl")
                public String headerUrl;
            }

            public class Detail {
                @SerializedName("attrVideoThumbLink")
                public String attrVideoThumbLink;
                @SerializedName("attrImg")
                public String attrImg;
                @SerializedName("eGenres")
                public String eGenres;
                @SerializedName("eImg")
                public String eImg;
                @SerializedName("eSummary")
                public String eSummary;
                @SerializedName("eTitle")
                public String eTitle;
                @SerializedName("eVideoMore")
                public String eVideoMore;
                @SerializedName("eVideoThumbLink")
                public String eVideoThumbLink;
                @SerializedName("esDes")
                public String esDes;
                @SerializedName("headerVideoMore")
                public String headerVideoMore;
                @SerializedName("headerVideoThumbLink")
                public String headerVideoThumbLink;
                /**
                 * Holds the keys for a single episode block. Its type differs from episodeall, so
                 * the two JSON objects carry different key sets (eight here, four there).
                 */
                @SerializedName("episode")
                public Episode episode;
                @SerializedName("episodeall")
                public EpisodeAll episodeall;

                public class Episode {
                    @SerializedName("eTagA")
                    public String eTagA;
                    @SerializedName("eTitleEpisode")
                    public String eTitleEpisode;
                    @SerializedName("eVideoHname")
                    public String eVideoHname;
                    @SerializedName("eVideoThumbInfo")
                    public String eVideoThumbInfo;
                    @SerializedName("esEpisodeBlock")
                    public String esEpisodeBlock;
                    @SerializedName("esVideoContainer")
                    public String esVideoContainer;
                    @SerializedName("headereTagA")
                    public String headereTagA;
                    @SerializedName("headerVideoHname")
                    public String headerVideoHname;
                }

                public class EpisodeAll {
                    @SerializedName("eTagA")
                    public String eTagA;
                    /**
                     * The key is read exactly as written, eTitleEpisde, which differs from
                     * Episode's eTitleEpisode. The JSON must use this exact form or the field
                     * stays null.
                     */
                    @SerializedName("eTitleEpisde")
                    public String eTitleEpisde;
                    @SerializedName("esEpisode")
                    public String esEpisode;
                    @SerializedName("headereTagA")
                    public String headereTagA;
                }
            }
        }
    }

    /**
     * Holds URL strings for several listing pages plus a player string, and two key groups under
     * crawl_detail and crawllist.
     */
    public class Vidstreaming {
        @SerializedName("url_search")
        public String url_search;
        @SerializedName("url_Ongoing_Series")
        public String url_Ongoing_Series;
        @SerializedName("url_recently_added_sub")
        public String url_recently_added_sub;
        @SerializedName("url_recently_added_dub")
        public String url_recently_added_dub;
        @SerializedName("url_recently_added_raw")
        public String url_recently_added_raw;
        @SerializedName("url_New_Season")
        public String url_New_Season;
        @SerializedName("url_Popular_Anime")
        public String url_Popular_Anime;
        @SerializedName("url_Anime_Movies")
        public String url_Anime_Movies;
        @SerializedName("player")
        public String player;
        /**
         * The JSON key uses an underscore (crawl_detail) while the list key below does not
         * (crawllist). Each must match the JSON exactly as written.
         */
        @SerializedName("crawl_detail")
        public CrawlDetail crawlDetail;
        @SerializedName("crawllist")
        public CrawlList crawlList;

        /**
         * Has the same eight keys as CrawlList plus attrEpisode, eSummary and headerEpisode. It is
         * still a separate type, so the two cannot be assigned to each other.
         */
        public class CrawlDetail {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
            @SerializedName("attrEpisode")
            public String attrEpisode;
            @SerializedName("eSummary")
            public String eSummary;
            @SerializedName("headerEpisode")
            public String headerEpisode;
        }

        /**
         * Is a distinct type from the Gogo, Mangakatana and Manganelo classes of the same name,
         * even though the key set is identical. Code written for one cannot take another.
         */
        public class CrawlList {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }
    }

    /**
     * Holds flat URL strings and a player string. Unlike the other sites, it keeps its extra data
     * in a map instead of a nested class.
     */
    public class TheWatch {
        @SerializedName("url_home")
        public String url_home;
        @SerializedName("url_subbed")
        public String url_subbed;
        @SerializedName("url_dubbed")
        public String url_dubbed;
        @SerializedName("url_cartoon")
        public String url_cartoon;
        @SerializedName("url_search")
        public String url_search;
        @SerializedName("player")
        public String player;
        /**
         * Gson reads this from a JSON object whose values are arrays of strings, e.g. {"k": ["a",
         * "b"]} gives one entry mapping k to a two-element array. A repeated key inside that
         * object makes Gson throw JsonSyntaxException, and a missing key leaves the map null.
         */
        @SerializedName("word_get_link_play")
        public Map<String, String[]> word_get_link_play;
    }

    /**
     * Holds page URL strings, a player string, and six separate key groups, one per kind of page.
     * All of its group keys use underscores.
     */
    public class Gogo {
        @SerializedName("home")
        public String home;
        @SerializedName("recent_sub")
        public String recent_sub;
        @SerializedName("recent_dub")
        public String recent_dub;
        @SerializedName("popular")
        public String popular;
        @SerializedName("movie")
        public String movie;
        /**
         * The key is new_seasson exactly as written. The JSON has to spell it the same way for the
         * field to fill.
         */
        @SerializedName("new_seasson")
        public String new_seasson;
        @SerializedName("search")
        public String search;
        @SerializedName("list_episode")
        public String list_episode;
        @SerializedName("player")
        public String player;
        @SerializedName("crawl_detail")
        public CrawlDetail crawl_detail;
        @SerializedName("crawl_list")
        public CrawlList crawl_list;
        @SerializedName("crawl_genres")
        public CrawlGenres crawl_genres;
        @SerializedName("crawl_home")
        public CrawlHome crawl_home;
        @SerializedName("crawl_list_server")
        public CrawlListServer crawl_list_server;
        @SerializedName("crawl_recent")
        public CrawlRecent crawl_recent;

        /**
         * Unlike its sibling classes, this one has package access. Code outside this package
         * cannot name the type, even though the crawl_home field holding it is public.
         */
        class CrawlHome {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }

        /**
         * Carries only six keys, without attrUrl and attrImg. Reading those two for the recent
         * group is therefore impossible through this type.
         */
        public class CrawlRecent {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
        }

        public class CrawlListServer {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }

        /**
         * Holds sixteen keys: the eight shared with the list groups, plus eSummary, attrEpisode,
         * headerEpisode and five keys for last position, movie id and episodes.
         */
        public class CrawlDetail {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
            @SerializedName("eSummary")
            public String eSummary;
            @SerializedName("attrEpisode")
            public String attrEpisode;
            @SerializedName("headerEpisode")
            public String headerEpisode;
            @SerializedName("attrLastPos")
            public String attrLastPos;
            @SerializedName("attrMovieIdValue")
            public String attrMovieIdValue;
            @SerializedName("mElementEpisodes")
            public String mElementEpisodes;
            @SerializedName("mElementLastPos")
            public String mElementLastPos;
            @SerializedName("mElementMovieId")
            public String mElementMovieId;
        }

        /**
         * Has the same eight keys as CrawlGenres, CrawlHome and CrawlListServer. Because each is
         * its own type, one JSON object cannot be reused for another without a separate entry.
         */
        public class CrawlList {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }

        /**
         * Is read from "crawl_genres". A JSON object with any other name will not fill it.
         */
        public class CrawlGenres {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }
    }

    /**
     * Holds URL strings, a player string, crawl key groups, and a filter whose option lists come
     * from the JSON. Nothing is hardcoded here.
     */
    public class Mangakatana {
        @SerializedName("player")
        public String player;
        @SerializedName("url_search")
        public String url_search;
        @SerializedName("url_latest")
        public String url_latest;
        @SerializedName("url_newest")
        public String url_newest;
        @SerializedName("url_advanced")
        public String url_advanced;
        @SerializedName("crawl_detail")
        public CrawlDetail crawl_detail;
        /**
         * The field is crawlList, but the JSON key is "crawllist" with no capital or underscore.
         */
        @SerializedName("crawllist")
        public CrawlList crawlList;
        @SerializedName("filter")
        public Filter filter;

        /**
         * Has the same sixteen keys as Gogo's CrawlDetail. It is a different type, so changes to
         * one do not carry over to the other.
         */
        public class CrawlDetail {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
            @SerializedName("eSummary")
            public String eSummary;
            @SerializedName("attrEpisode")
            public String attrEpisode;
            @SerializedName("headerEpisode")
            public String headerEpisode;
            @SerializedName("attrLastPos")
            public String attrLastPos;
            @SerializedName("attrMovieIdValue")
            public String attrMovieIdValue;
            @SerializedName("mElementEpisodes")
            public String mElementEpisodes;
            @SerializedName("mElementLastPos")
            public String mElementLastPos;
            @SerializedName("mElementMovieId")
            public String mElementMovieId;
        }

        public class CrawlList {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }

        /**
         * Each of the four lists is parsed from a JSON array of objects. A missing key leaves its
         * list null, while an empty array gives an empty list, so callers see these two cases
         * differently. The status and orderby lists sit under the JSON keys "status" and
         * "orderby", even though the fields are named liststatus and listorderbys.
         */
        public class Filter {
            @SerializedName("status")
            public ArrayList<Genres> liststatus;
            @SerializedName("orderby")
            public ArrayList<Genres> listorderbys;
            @SerializedName("genres")
            public ArrayList<Genres> listGenres;
            @SerializedName("chapter")
            public ArrayList<Genres> listChapter;

            /**
             * A single option, pairing the value string with the name string. All four lists use
             * this type.
             */
            public class Genres {
                @SerializedName("value")
                public String value;
                @SerializedName("name")
                public String name;


                /**
                 * Returns only name. Any code that turns an entry into text, such as string
                 * concatenation or String.valueOf, therefore shows name and never value. For
                 * example, an entry {"value":"2","name":"Action"} prints as Action.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }


    }

    /**
     * Mirrors Mangakatana, with an extra url_top string and a crawlsearch group. Its filter has
     * three lists instead of four.
     */
    public class Manganelo {
        @SerializedName("player")
        public String player;
        @SerializedName("url_search")
        public String url_search;
        @SerializedName("url_latest")
        public String url_latest;
        @SerializedName("url_newest")
        public String url_newest;
        @SerializedName("url_top")
        public String url_top;
        @SerializedName("url_advanced")
        public String url_advanced;
        @SerializedName("crawl_detail")
        public CrawlDetail crawl_detail;
        @SerializedName("crawllist")
        public CrawlList crawlList;
        /**
         * Reuses the CrawlList type for the "crawlsearch" object. That object must carry the same
         * eight keys as "crawllist" to be read fully.
         */
        @SerializedName("crawlsearch")
        public CrawlList crawlsearch;
        @SerializedName("filter")
        public Filter filter;

        public class CrawlDetail {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
            @SerializedName("eSummary")
            public String eSummary;
            @SerializedName("attrEpisode")
            public String attrEpisode;
            @SerializedName("headerEpisode")
            public String headerEpisode;
            @SerializedName("attrLastPos")
            public String attrLastPos;
            @SerializedName("attrMovieIdValue")
            public String attrMovieIdValue;
            @SerializedName("mElementEpisodes")
            public String mElementEpisodes;
            @SerializedName("mElementLastPos")
            public String mElementLastPos;
            @SerializedName("mElementMovieId")
            public String mElementMovieId;
        }

        public class CrawlList {
            @SerializedName("eTitle")
            public String eTitle;
            @SerializedName("eUrl")
            public String eUrl;
            @SerializedName("eImg")
            public String eImg;
            @SerializedName("esAnime")
            public String esAnime;
            @SerializedName("headerUrl")
            public String headerUrl;
            @SerializedName("headerImg")
            public String headerImg;
            @SerializedName("attrUrl")
            public String attrUrl;
            @SerializedName("attrImg")
            public String attrImg;
        }

        /**
         * Has only status, orderby and genres, with no chapter list. Code that reads chapter
         * options works only with Mangakatana's Filter.
         */
        public class Filter {
            @SerializedName("status")
            public ArrayList<Genres> liststatus;
            @SerializedName("orderby")
            public ArrayList<Genres> listorderbys;
            @SerializedName("genres")
            public ArrayList<Genres> listGenres;

            public class Genres {
                @SerializedName("value")
                public String value;
                @SerializedName("name")
                public String name;


                /**
                 * As in Mangakatana's Genres, this returns name alone, so value never appears when
                 * an entry is turned into text.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }

    }

}
