package cn.lanlarex.www.ui.map.models;

import java.util.List;

/**
 * Community (workstage) search result: the matching communities (hits.hits, each with its id and
 * the community itself as source), the bounds of all results for the map (aggregations), and the
 * index of the distance filter the search used.
 */
public class WorkStageSetModel {
    private HitsBeanX hits;
    private AggregationsBean aggregations;
    private int distanceIndex;

    public HitsBeanX getHits() {
        return hits;
    }

    public AggregationsBean getAggregations() {
        return aggregations;
    }

    public int getDistanceIndex() {
        return distanceIndex;
    }

    public static class HitsBeanX {
        private List<HitsModel> hits;

        public List<HitsModel> getHits() {
            return hits;
        }

        public static class HitsModel {
            private int id;
            private WorkStageModel source;

            public int getId() {
                return id;
            }

            public WorkStageModel getSource() {
                return source;
            }
        }
    }

    public static class AggregationsBean {
        private GeoboundsMapzoomBean geoboundsMapzoom;

        public GeoboundsMapzoomBean getGeoboundsMapzoom() {
            return geoboundsMapzoom;
        }

        public static class GeoboundsMapzoomBean {
            private MarkerBoundsModel bounds;

            public MarkerBoundsModel getBounds() {
                return bounds;
            }
        }
    }
}
