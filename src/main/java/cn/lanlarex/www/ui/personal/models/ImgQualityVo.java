/*
 * Holds a nested, read-only face detection result. The top level gives a face count and a list of
 * faces. Each face wraps one attributes object, which splits into eye, mouth, head pose, blur and
 * overall quality groups. Nothing in these classes assigns a field, so every value keeps its Java
 * default until it is filled from outside: an absent group reads as null and an absent number as 0
 * or 0.0. Callers therefore null-check each level before reaching a score.
 */
package cn.lanlarex.www.ui.personal.models;

import java.util.List;

/**
 * Face detection response used to judge a face photo: the number of faces found and, per face,
 * the attributes checked (occlusion, mask, head pose, blur and quality scores).
 */
public class ImgQualityVo {
    /**
     * Kept apart from the faces list, and nothing here ties the two together, so this count and
     * faces.size() are not checked against each other.
     */
    private int face_num;
    private List<FacesBean> faces;

    public int getFace_num() {
        return face_num;
    }

    public List<FacesBean> getFaces() {
        return faces;
    }

    public static class FacesBean {
        private AttributesBean attributes;

        public AttributesBean getAttributes() {
            return attributes;
        }

        /**
         * ValueBean serves both the overall quality score and the blur score, so both read as a
         * value paired with its threshold.
         */
        public static class AttributesBean {
            private EyestatusBean eyestatus;
            private MouthstatusBean mouthstatus;
            private HeadposeBean headpose;
            private BlurBean blur;
            private ValueBean facequality;

            public EyestatusBean getEyestatus() {
                return eyestatus;
            }

            public MouthstatusBean getMouthstatus() {
                return mouthstatus;
            }

            public HeadposeBean getHeadpose() {
                return headpose;
            }

            public BlurBean getBlur() {
                return blur;
            }

            public ValueBean getFacequality() {
                return facequality;
            }

            /**
             * Both eyes use the same EyeStatusBean type, each giving its own occlusion and
             * dark-glasses figures.
             */
            public static class EyestatusBean {
                private EyeStatusBean left_eye_status;
                private EyeStatusBean right_eye_status;

                public EyeStatusBean getLeft_eye_status() {
                    return left_eye_status;
                }

                public EyeStatusBean getRight_eye_status() {
                    return right_eye_status;
                }

                public static class EyeStatusBean {
                    private double occlusion;
                    private double dark_glasses;

                    public double getOcclusion() {
                        return occlusion;
                    }

                    public double getDark_glasses() {
                        return dark_glasses;
                    }
                }
            }

            public static class MouthstatusBean {
                private double surgical_mask_or_respirator;
                private double other_occlusion;

                public double getSurgical_mask_or_respirator() {
                    return surgical_mask_or_respirator;
                }

                public double getOther_occlusion() {
                    return other_occlusion;
                }
            }

            /**
             * Three rotation angles, one per axis; no unit or range is enforced here.
             */
            public static class HeadposeBean {
                private double yaw_angle;
                private double pitch_angle;
                private double roll_angle;

                public double getYaw_angle() {
                    return yaw_angle;
                }

                public double getPitch_angle() {
                    return pitch_angle;
                }

                public double getRoll_angle() {
                    return roll_angle;
                }
            }

            /**
             * Blur sits one level deeper than quality: its score is reached through getBlurness(),
             * which can be null even when this object is not.
             */
            public static class BlurBean {
                private ValueBean blurness;

                public ValueBean getBlurness() {
                    return blurness;
                }
            }

            /**
             * A score paired with its threshold; nothing here compares them, so that judgement is
             * left to the caller.
             */
            public static class ValueBean {
                private double value;
                private double threshold;

                public double getValue() {
                    return value;
                }

                public double getThreshold() {
                    return threshold;
                }
            }
        }
    }
}
