package com.ralbevo.wallpaper170521.model.config;

import androids.JsonName;

import java.util.ArrayList;
import java.util.Map;

public class ConfigSite {
    @JsonName("mangakatana")
    public Mangakatana mangakatana;
    /**
     * The explicit null is the same value every other reference field here starts with. Nothing
     * treats gogo differently at construction.
     */
    @JsonName("gogo")
    public Gogo gogo = null;
    @JsonName("manganelo")
    public Manganelo manganelo;
    @JsonName("vidstreaming")
    public Vidstreaming vidstreaming;
    @JsonName("thewatch")
    public TheWatch theWatch;
    @JsonName("watchserieshd")
    public Watchserieshd watchserieshd;
    @JsonName("wall")
    public Wall wall;

    /**
     * Inner class: creating one takes an existing ConfigSite as the enclosing instance, for
     * example configSite.new Wall().
     */
    public class Wall {
        @JsonName("host")
        public String host;
        @JsonName("url_new")
        public String url_new;
        @JsonName("url_trending")
        public String url_trending;
        @JsonName("url_album")
        public String url_album;
    }

    public class Watchserieshd {
        @JsonName("player")
        public String player;
        @JsonName("url_anime")
        public String url_anime;
        @JsonName("url_drama")
        public String url_drama;
        @JsonName("url_search")
        public String url_search;
        @JsonName("url_movie")
        public String url_movie;
        @JsonName("url_popular")
        public String url_popular;
        @JsonName("config")
        public ConfigApp config;
        @JsonName("parse_data")
        public Parse_data parse_data;

        /**
         * The selector sets used to read pages, grouped by page kind. search and movies reuse the
         * Popular shape, so a field added to Popular is expected in all three JSON objects.
         */
        public class Parse_data {
            @JsonName("popular")
            public Popular popular;
            @JsonName("detail")
            public Detail detail;
            /**
             * Same type as popular. Search and movie listings are read with the same selector
             * names as the popular listing.
             */
            @JsonName("search")
            public Popular search;
            @JsonName("movies")
            public Popular movies;

            public class Popular {
                @JsonName("attrImg")
                public String attrImg;
                @JsonName("attrUrl")
                public String attrUrl;
                @JsonName("eImg")
                public String eImg;
                @JsonName("eTitle")
                public String eTitle;
                /**
                 * The JSON key is eQuality but the field is named quality. The annotation string,
                 * not the field name, is what must match the config.
                 */
                @JsonName("eQuality")
                public String quality;
                @JsonName("eUrl")
                public String eUrl;
                @JsonName("esAnime")
                public String esAnime;
                @JsonName("headerImg")
                public String headerImg;
                @JsonName("headerUrl")
                public String headerUrl;
            }

            public class Detail {
                @JsonName("attrVideoThumbLink")
                public String attrVideoThumbLink;
                @JsonName("attrImg")
                public String attrImg;
                @JsonName("eGenres")
                public String eGenres;
                @JsonName("eImg")
                public String eImg;
                @JsonName("eSummary")
                public String eSummary;
                @JsonName("eTitle")
                public String eTitle;
                @JsonName("eVideoMore")
                public String eVideoMore;
                @JsonName("eVideoThumbLink")
                public String eVideoThumbLink;
                @JsonName("esDes")
                public String esDes;
                @JsonName("headerVideoMore")
                public String headerVideoMore;
                @JsonName("headerVideoThumbLink")
                public String headerVideoThumbLink;
                @JsonName("episode")
                public Episode episode;
                @JsonName("episodeall")
                public EpisodeAll episodeall;

                public class Episode {
                    @JsonName("eTagA")
                    public String eTagA;
                    @JsonName("eTitleEpisode")
                    public String eTitleEpisode;
                    @JsonName("eVideoHname")
                    public String eVideoHname;
                    @JsonName("eVideoThumbInfo")
                    public String eVideoThumbInfo;
                    @JsonName("esEpisodeBlock")
                    public String esEpisodeBlock;
                    @JsonName("esVideoContainer")
                    public String esVideoContainer;
                    @JsonName("headereTagA")
                    public String headereTagA;
                    @JsonName("headerVideoHname")
                    public String headerVideoHname;
                }

                public class EpisodeAll {
                    @JsonName("eTagA")
                    public String eTagA;
                    /**
                     * The key is spelled eTitleEpisde, unlike eTitleEpisode in Episode. It must
                     * stay exactly as the config spells it or the value will not map.
                     */
                    @JsonName("eTitleEpisde")
                    public String eTitleEpisde;
                    @JsonName("esEpisode")
                    public String esEpisode;
                    @JsonName("headereTagA")
                    public String headereTagA;
                }
            }
        }
    }

    public class Vidstreaming {
        @JsonName("url_search")
        public String url_search;
        /**
         * Keys here mix case, such as url_Ongoing_Series. They are matched as written, so changing
         * their case breaks the mapping.
         */
        @JsonName("url_Ongoing_Series")
        public String url_Ongoing_Series;
        @JsonName("url_recently_added_sub")
        public String url_recently_added_sub;
        @JsonName("url_recently_added_dub")
        public String url_recently_added_dub;
        @JsonName("url_recently_added_raw")
        public String url_recently_added_raw;
        @JsonName("url_New_Season")
        public String url_New_Season;
        @JsonName("url_Popular_Anime")
        public String url_Popular_Anime;
        @JsonName("url_Anime_Movies")
        public String url_Anime_Movies;
        @JsonName("player")
        public String player;
        /**
         * This section uses crawl_detail and crawllist with no underscore, while Gogo uses
         * crawl_list. Each section's keys must match its own spelling.
         */
        @JsonName("crawl_detail")
        public CrawlDetail crawlDetail;
        @JsonName("crawllist")
        public CrawlList crawlList;

        public class CrawlDetail {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
            @JsonName("attrEpisode")
            public String attrEpisode;
            @JsonName("eSummary")
            public String eSummary;
            @JsonName("headerEpisode")
            public String headerEpisode;
        }

        public class CrawlList {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }
    }

    public class TheWatch {
        @JsonName("url_home")
        public String url_home;
        @JsonName("url_subbed")
        public String url_subbed;
        @JsonName("url_dubbed")
        public String url_dubbed;
        @JsonName("url_cartoon")
        public String url_cartoon;
        @JsonName("url_search")
        public String url_search;
        @JsonName("player")
        public String player;
        /**
         * Each key maps to an array of strings, so one entry can carry several values. Both the
         * map and any array in it may be null or empty when the config omits them.
         */
        @JsonName("word_get_link_play")
        public Map<String, String[]> word_get_link_play;
    }

    public class Gogo {
        @JsonName("home")
        public String home;
        @JsonName("recent_sub")
        public String recent_sub;
        @JsonName("recent_dub")
        public String recent_dub;
        @JsonName("popular")
        public String popular;
        @JsonName("movie")
        public String movie;
        /**
         * The key is spelled new_seasson and has to match the config as written.
         */
        @JsonName("new_seasson")
        public String new_seasson;
        @JsonName("search")
        public String search;
        @JsonName("list_episode")
        public String list_episode;
        @JsonName("player")
        public String player;
        @JsonName("crawl_detail")
        public CrawlDetail crawl_detail;
        @JsonName("crawl_list")
        public CrawlList crawl_list;
        @JsonName("crawl_genres")
        public CrawlGenres crawl_genres;
        @JsonName("crawl_home")
        public CrawlHome crawl_home;
        @JsonName("crawl_list_server")
        public CrawlListServer crawl_list_server;
        @JsonName("crawl_recent")
        public CrawlRecent crawl_recent;

        /**
         * Declared without public, so this type is visible only inside this package, unlike the
         * other Gogo sections.
         */
        class CrawlHome {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }

        public class CrawlRecent {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
        }

        public class CrawlListServer {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }

        /**
         * Gogo, Mangakatana and Manganelo each declare their own CrawlDetail and CrawlList. They
         * are distinct types even where the fields match, so a value of one cannot be assigned to
         * another.
         */
        public class CrawlDetail {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
            @JsonName("eSummary")
            public String eSummary;
            @JsonName("attrEpisode")
            public String attrEpisode;
            @JsonName("headerEpisode")
            public String headerEpisode;
            @JsonName("attrLastPos")
            public String attrLastPos;
            @JsonName("attrMovieIdValue")
            public String attrMovieIdValue;
            @JsonName("mElementEpisodes")
            public String mElementEpisodes;
            @JsonName("mElementLastPos")
            public String mElementLastPos;
            @JsonName("mElementMovieId")
            public String mElementMovieId;
        }

        public class CrawlList {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }

        public class CrawlGenres {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }
    }

    public class Mangakatana {
        @JsonName("player")
        public String player;
        @JsonName("url_search")
        public String url_search;
        @JsonName("url_latest")
        public String url_latest;
        @JsonName("url_newest")
        public String url_newest;
        @JsonName("url_advanced")
        public String url_advanced;
        @JsonName("crawl_detail")
        public CrawlDetail crawl_detail;
        @JsonName("crawllist")
        public CrawlList crawlList;
        @JsonName("filter")
        public Filter filter;

        public class CrawlDetail {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
            @JsonName("eSummary")
            public String eSummary;
            @JsonName("attrEpisode")
            public String attrEpisode;
            @JsonName("headerEpisode")
            public String headerEpisode;
            @JsonName("attrLastPos")
            public String attrLastPos;
            @JsonName("attrMovieIdValue")
            public String attrMovieIdValue;
            @JsonName("mElementEpisodes")
            public String mElementEpisodes;
            @JsonName("mElementLastPos")
            public String mElementLastPos;
            @JsonName("mElementMovieId")
            public String mElementMovieId;
        }

        public class CrawlList {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }

        /**
         * Option lists for the filter screen. Every list uses the same Genres type whatever it
         * holds, including status and sort order.
         */
        public class Filter {
            /**
             * The JSON key is status but the field is liststatus. The same key-versus-name split
             * applies to orderby and genres below.
             */
            @JsonName("status")
            public ArrayList<Genres> liststatus;
            @JsonName("orderby")
            public ArrayList<Genres> listorderbys;
            @JsonName("genres")
            public ArrayList<Genres> listGenres;
            /**
             * Only the Mangakatana filter reads a chapter list. The Manganelo Filter has no such
             * field.
             */
            @JsonName("chapter")
            public ArrayList<Genres> listChapter;

            public class Genres {
                @JsonName("value")
                public String value;
                @JsonName("name")
                public String name;


                /**
                 * Converting this object to text yields only name, while value is kept separately.
                 * A display built from toString shows name, and a null name turns into "null" when
                 * concatenated.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }


    }

    public class Manganelo {
        @JsonName("player")
        public String player;
        @JsonName("url_search")
        public String url_search;
        @JsonName("url_latest")
        public String url_latest;
        @JsonName("url_newest")
        public String url_newest;
        @JsonName("url_top")
        public String url_top;
        @JsonName("url_advanced")
        public String url_advanced;
        @JsonName("crawl_detail")
        public CrawlDetail crawl_detail;
        @JsonName("crawllist")
        public CrawlList crawlList;
        /**
         * Search results reuse the CrawlList selector shape under their own key, so search and
         * list pages can carry different selector values.
         */
        @JsonName("crawlsearch")
        public CrawlList crawlsearch;
        @JsonName("filter")
        public Filter filter;

        public class CrawlDetail {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
            @JsonName("eSummary")
            public String eSummary;
            @JsonName("attrEpisode")
            public String attrEpisode;
            @JsonName("headerEpisode")
            public String headerEpisode;
            @JsonName("attrLastPos")
            public String attrLastPos;
            @JsonName("attrMovieIdValue")
            public String attrMovieIdValue;
            @JsonName("mElementEpisodes")
            public String mElementEpisodes;
            @JsonName("mElementLastPos")
            public String mElementLastPos;
            @JsonName("mElementMovieId")
            public String mElementMovieId;
        }

        public class CrawlList {
            @JsonName("eTitle")
            public String eTitle;
            @JsonName("eUrl")
            public String eUrl;
            @JsonName("eImg")
            public String eImg;
            @JsonName("esAnime")
            public String esAnime;
            @JsonName("headerUrl")
            public String headerUrl;
            @JsonName("headerImg")
            public String headerImg;
            @JsonName("attrUrl")
            public String attrUrl;
            @JsonName("attrImg")
            public String attrImg;
        }

        /**
         * Same shape as the Mangakatana Filter minus the chapter list, but a separate type. Genres
         * from one cannot go into the other's lists.
         */
        public class Filter {
            @JsonName("status")
            public ArrayList<Genres> liststatus;
            @JsonName("orderby")
            public ArrayList<Genres> listorderbys;
            @JsonName("genres")
            public ArrayList<Genres> listGenres;

            public class Genres {
                @JsonName("value")
                public String value;
                @JsonName("name")
                public String name;


                /**
                 * Returns name only. A null name gives null here and "null" when concatenated.
                 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }

    }

}
