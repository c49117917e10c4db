/*
 * Turns a SQL-like selection string and optional positional arguments into a flat record of
 * channel-query filters that callers read field by field. parseQueryParameter splits the selection
 * on spaces and finds one comparison operator per term. It lowercases the field name and value,
 * then stores the value in one of four places: a fixed-size int or String array with a running
 * count, a boolean, or, for frequency ranges, parallel bound and compare-action arrays. Each
 * filter has a companion ...Field flag that is set when its term was seen, so readers must check
 * that flag and the count before trusting the values. toString renders the set filters for
 * logging.
 */
package com.ralsadex.tosapi.common;

import tvos.tv.TUtils;
import tvos.tv.channel.TunerType;

/**
 * Instances are plain mutable holders: every field is public and is filled directly by
 * parseQueryParameter, with no validation afterwards.
 */
public final class TVServiceQueryParameter {
    /**
     * Log tag passed to TUtils.logd when a term cannot be split into a field and a value.
     */
    private static final String TAG = "TVServiceQueryParameter";
    /**
     * Capacity of every value array. addValue drops any value past this count, so a 51st key is
     * lost without error.
     */
    public static final int MAX_VALUES_COUNT = 50;
    /**
     * Compare actions recorded in frequencyCompareActions: BIG for ">", NOT_LITTLE for ">=",
     * LITTLE for "<" and NOTBIG for "<=". Only the frequency field uses them.
     */
    public static final int COMPARE_ACTION_BIG = 1;
    public static final int COMPARE_ACTION_NOT_LITTLE = 2;
    public static final int COMPARE_ACTION_LITTLE = 3;
    public static final int COMPARE_ACTION_NOTBIG = 4;

    /**
     * keyValues holds the values of "key" terms with any operator other than "!=", and
     * keyNegtiveValues holds those with "!=". Only the first keyValueCount and
     * keyNegtiveValueCount slots are meaningful.
     */
    public int keyValueCount = 0;
    public int[] keyValues = new int[MAX_VALUES_COUNT];
    /**
     * The negative count and array are filled only by "!=" terms and share the keyField flag with
     * the positive list.
     */
    public int keyNegtiveValueCount = 0;
    public int[] keyNegtiveValues = new int[MAX_VALUES_COUNT];
    /**
     * Set once any "key" term is parsed, even if that term added no value; the same holds for
     * every ...Field flag below.
     */
    public boolean keyField = false;
    /**
     * Every operator, "!=" included, adds to numberValues, since this field has no negative list.
     */
    public int numberValueCount = 0;
    public int[] numberValues = new int[MAX_VALUES_COUNT];
    public boolean numberField = false;
    /**
     * Boolean filters come in pairs: a value (skipped, isHD, deleted, isCam and so on) and a
     * ...Field flag. The value means nothing while its flag is false, because false is also the
     * default.
     */
    public boolean skipped = false;
    public boolean skippedField = false;
    public boolean isHD = false;
    public boolean hdField = false;
    public boolean deleted = false;
    public boolean deletedField = false;
    public boolean isCam = false;
    public boolean camField = false;
    /**
     * service_type, lcn and simu_lcn follow the key layout: a positive list for most operators and
     * a negative list filled only by "!=".
     */
    public int serviceTypeValueCount = 0;
    public int[] serviceTypeValues = new int[MAX_VALUES_COUNT];
    public int serviceTypeNegtiveValueCount = 0;
    public int[] serviceTypeNegtiveValues = new int[MAX_VALUES_COUNT];
    public boolean serviceTypeField = false;
    /**
     * Slots past nameValueCount stay null; only the first nameValueCount entries were written by
     * parsing.
     */
    public int nameValueCount = 0;
    public String[] nameValues = new String[MAX_VALUES_COUNT];
    public boolean nameField = false;
    public boolean favorite = false;
    public boolean favoriteField = false;
    public boolean locked = false;
    public boolean lockedField = false;
    public boolean scrambled = false;
    public boolean scrambledField = false;
    public int serviceIDValueCount = 0;
    public int[] serviceIDValues = new int[MAX_VALUES_COUNT];
    public boolean serviceIDField = false;
    public int tsIDValueCount = 0;
    public int[] tsIDValues = new int[MAX_VALUES_COUNT];
    public boolean tsIDField = false;
    public int onIDValueCount = 0;
    public int[] onIDValues = new int[MAX_VALUES_COUNT];
    public boolean onIDField = false;
    /**
     * Equality frequencies go to frequencyValues. Range bounds go to frequencySections, with the
     * matching COMPARE_ACTION_* in frequencyCompareActions at the same index, and both are counted
     * by frequencySectionCount. frequencyField covers exact values and ranges alike.
     */
    public int frequencyValueCount = 0;
    public int[] frequencyValues = new int[MAX_VALUES_COUNT];
    public boolean frequencyField = false;
    public int frequencySectionCount = 0;
    public int[] frequencySections =  new int[MAX_VALUES_COUNT];
    public int[] frequencyCompareActions =  new int[MAX_VALUES_COUNT];
    public int lcnValueCount = 0;
    public int[] lcnValues = new int[MAX_VALUES_COUNT];
    public boolean lcnField = false;
    public int lcnNegtiveValueCount = 0;
    public int[] lcnNegtiveValues = new int[MAX_VALUES_COUNT];
    public int simuLcnValueCount = 0;
    public int[] simuLcnValues = new int[MAX_VALUES_COUNT];
    public int simuLcnNegtiveValueCount = 0;
    public int[] simuLcnNegtiveValues = new int[MAX_VALUES_COUNT];
    public boolean simuLcnField = false;
    /**
     * Delivery type values are compared against the ordinal of TunerType.TUNER_MAX during parsing,
     * and a value equal to that ordinal expands the list to every ordinal below it.
     */
    public int deliveryTypeValueCount = 0;
    public int[] deliveryTypeValues = new int[MAX_VALUES_COUNT];
    public boolean deliveryTypeField = false;
    public int channelIdValueCount = 0;
    public int[] channelIdValues = new int[MAX_VALUES_COUNT];
    public boolean channelIdField = false;
    public int satelliteIdValueCount = 0;
    public int[] satelliteIdValues = new int[MAX_VALUES_COUNT];
    public boolean satelliteIdField = false;

    /**
     * Appends value at index count and returns the new count. When the array is full it returns
     * count unchanged, so the value vanishes without error. Callers must always store the result
     * back. For a 50-slot array, count 49 gives 50, and count 50 stays 50.
     */
    private static int addValue(int[] values, int count, int value) {
        if (count < values.length) {
            values[count] = value;
            return count + 1;
        }
        return count;
    }

    /**
     * String variant with the same capacity rule, used only for name values.
     */
    private static int addValue(String[] values, int count, String value) {
        if (count < values.length) {
            values[count] = value;
            return count + 1;
        }
        return count;
    }

    /**
     * Parses the query parameter.
     *
     * @param selection the selection
     * @param selectionArgs the selection args
     * @param sortOrder the sort order
     * @return the parsed parameter, or null if no known field was found
     */
    public static final TVServiceQueryParameter parseQueryParameter(String selection, String[] selectionArgs, String sortOrder) {
        // Becomes true as soon as one term names a known field, even if that term stored no value,
        // and decides between returning qp and null.
        boolean querySuccess = false;
        TVServiceQueryParameter qp = null;
        String[] selections;
        // Terms are separated by single spaces, so connectors such as "AND" become terms of their
        // own and are dropped for having no operator. Spaces around an operator break a term: "key
        // = 3" gives "key", "=" and "3", and none of them parse. selection must not be null,
        // because contains is called on it directly.
        if (selection.contains(" ")) {
            selections = selection.split(" ");
        } else {
            selections = new String[] {selection};
        }

        if (selections != null) {
            qp = new TVServiceQueryParameter();
            boolean hasOperator = false;
            boolean isEqual = false;
            boolean isNotEqual = false;
            boolean isGreater = false;
            boolean isNotLess = false;
            boolean isLess = false;
            boolean isNotGreat = false;

            // Each term is handled alone, but all terms accumulate into the one qp, so "key=1
            // key=2" yields keyValues [1,2] with keyValueCount 2.
            for (int i=0; i<selections.length; i++) {
                // The flags are cleared per term so that a term with no operator cannot reuse the
                // previous term's operator.
                hasOperator = false;
                isEqual = false;
                isNotEqual = false;
                isGreater = false;
                isNotLess = false;
                isLess = false;
                isNotGreat = false;
                String[] selections1 = null;

                // Two-character operators are tested before the single characters they contain.
                // "frequency>=100" also contains ">" and "=", and splitting it on ">" would give
                // "frequency" and "=100".
                if (selections[i].contains(">=")) {
                    selections1 = selections[i].split(">=");
                    hasOperator = true;
                    isEqual = false;
                    isNotEqual = false;
                    isGreater = false;
                    isNotLess = true;
                    isLess = false;
                    isNotGreat = false;
                } else if (selections[i].contains("!=")) {
                    selections1 = selections[i].split("!=");
                    hasOperator = true;
                    isEqual = false;
                    isNotEqual = true;
                    isGreater = false;
                    isNotLess = false;
                    isLess = false;
                    isNotGreat = false;
                } else if (selections[i].contains("<=")) {
                    selections1 = selections[i].split("<=");
                    hasOperator = true;
                    isEqual = false;
                    isNotEqual = false;
                    isGreater = false;
                    isNotLess = false;
                    isLess = false;
                    isNotGreat = true;
                } else if (selections[i].contains(">")) {
                    selections1 = selections[i].split(">");
                    hasOperator = true;
                    isEqual = false;
                    isNotEqual = false;
                    isGreater = true;
                    isNotLess = false;
                    isLess = false;
                    isNotGreat = false;
                } else if (selections[i].contains("<")) {
                    selections1 = selections[i].split("<");
                    hasOperator = true;
                    isEqual = false;
                    isNotEqual = false;
                    isGreater = false;
                    isNotLess = false;
                    isLess = true;
                    isNotGreat = false;
                } else if (selections[i].contains("=")) {
                    selections1 = selections[i].split("=");
                    hasOperator = true;
                    isEqual = true;
                    isNotEqual = false;
                    isGreater = false;
                    isNotLess = false;
                    isLess = false;
                    isNotGreat = false;
                }

                // terms without a comparison operator are ignored
                if (hasOperator) {
                    int selectionArgsCount = 0;
                    // A term is parsed only when the split gives exactly a field and a value.
                    // "key==3" splits into three parts, and "key=" into one because String.split
                    // drops trailing empty strings, so both are skipped.
                    if (selections1 != null && selections1.length == 2) {
                        if (selectionArgs != null) {
                            selectionArgsCount = selectionArgs.length;
                        }

                        // Lowercasing makes field names case-insensitive and also lowercases
                        // inline values, which matters for names and for boolean text.
                        String field = selections1[0].toLowerCase();
                        String value = selections1[1].toLowerCase();

                        // Unknown field names fall through every branch and leave querySuccess
                        // unchanged, so a selection made only of unknown fields returns null.
                        if (field.equals("key")) {
                            qp.keyField = true;
                            // A "?" value consumes the whole selectionArgs array rather than one
                            // argument per placeholder, so two "?" terms both read every argument.
                            // With "?" and no arguments the else branch runs, and
                            // Integer.parseInt("?") throws NumberFormatException. Any non-numeric
                            // value throws the same way, and the exception leaves this method.
                            if (value.equals("?") && selectionArgsCount > 0) {
                                if (isNotEqual) {
                                    // Arguments are read from last to first, so args {"1","2","3"}
                                    // produce keyNegtiveValues [3,2,1] with a count of 3.
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.keyNegtiveValueCount = addValue(qp.keyNegtiveValues, qp.keyNegtiveValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    // Every operator other than "!=", including ">" and "<", adds
                                    // to the positive list, and the comparison itself is not kept.
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.keyValueCount = addValue(qp.keyValues, qp.keyValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                }
                            } else {
                                if (isNotEqual) {
                                    qp.keyNegtiveValueCount = addValue(qp.keyNegtiveValues, qp.keyNegtiveValueCount, Integer.parseInt(value));
                                } else {
                                    qp.keyValueCount = addValue(qp.keyValues, qp.keyValueCount, Integer.parseInt(value));
                                }
                            }
                            querySuccess = true;
                        } else if (field.equals("number")) {
                            // Both inline and "?" values pass through Integer.parseInt, so a
                            // non-numeric number throws NumberFormatException.
                            qp.numberField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.numberValueCount = addValue(qp.numberValues, qp.numberValueCount, Integer.parseInt(selectionArgs[j-1]));
                                }
                            } else {
                                qp.numberValueCount = addValue(qp.numberValues, qp.numberValueCount, Integer.parseInt(value));
                            }
                            querySuccess = true;
                        } else if (field.equals("skipped")) {
                            // Boolean fields ignore the operator, so "skipped!=true" still sets
                            // skipped to true. With "?", only selectionArgs[0] is read.
                            // Boolean.parseBoolean gives true only for "true" in any case;
                            // anything else, including "1", gives false.
                            qp.skippedField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.skipped = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.skipped = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("deleted")) {
                            qp.deletedField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.deleted = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.deleted = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("is_cam")) {
                            qp.camField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.isCam = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.isCam = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("is_hd")) {
                            qp.hdField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.isHD = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.isHD = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("service_type")) {
                            // Example: "service_type!=?" with args {"1","2"} gives
                            // serviceTypeNegtiveValues [2,1], while "service_type=4" adds 4 to
                            // serviceTypeValues.
                            qp.serviceTypeField = true;
                            // askUseArgs is computed before the operator branch because both the
                            // positive and negative paths need it.
                            boolean askUseArgs = value.equals("?");
                            if (isNotEqual) {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.serviceTypeNegtiveValueCount = addValue(qp.serviceTypeNegtiveValues, qp.serviceTypeNegtiveValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.serviceTypeNegtiveValueCount = addValue(qp.serviceTypeNegtiveValues, qp.serviceTypeNegtiveValueCount, Integer.parseInt(value));
                                }
                            } else {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.serviceTypeValueCount = addValue(qp.serviceTypeValues, qp.serviceTypeValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.serviceTypeValueCount = addValue(qp.serviceTypeValues, qp.serviceTypeValueCount, Integer.parseInt(value));
                                }
                            }
                            querySuccess = true;
                        } else if (field.equals("lcn")) {
                            qp.lcnField = true;
                            boolean askUseArgs = value.equals("?");
                            if (isNotEqual) {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.lcnNegtiveValueCount = addValue(qp.lcnNegtiveValues, qp.lcnNegtiveValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.lcnNegtiveValueCount = addValue(qp.lcnNegtiveValues, qp.lcnNegtiveValueCount, Integer.parseInt(value));
                                }
                            } else {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.lcnValueCount = addValue(qp.lcnValues, qp.lcnValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.lcnValueCount = addValue(qp.lcnValues, qp.lcnValueCount, Integer.parseInt(value));
                                }
                            }
                            querySuccess = true;
                        } else if (field.equals("simu_lcn")) {
                            // Same layout as lcn, with its own positive and negative lists and the
                            // shared simuLcnField flag.
                            qp.simuLcnField = true;
                            boolean askUseArgs = value.equals("?");
                            if (isNotEqual) {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.simuLcnNegtiveValueCount = addValue(qp.simuLcnNegtiveValues, qp.simuLcnNegtiveValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.simuLcnNegtiveValueCount = addValue(qp.simuLcnNegtiveValues, qp.simuLcnNegtiveValueCount, Integer.parseInt(value));
                                }
                            } else {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.simuLcnValueCount = addValue(qp.simuLcnValues, qp.simuLcnValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.simuLcnValueCount = addValue(qp.simuLcnValues, qp.simuLcnValueCount, Integer.parseInt(value));
                                }
                            }
                            querySuccess = true;
                        } else if (field.equals("name")) {
                            qp.nameField = true;
                            // Arguments keep their exact case and may contain spaces. An inline
                            // name is lowercased and cannot contain a space, because the selection
                            // was already split on spaces.
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.nameValueCount = addValue(qp.nameValues, qp.nameValueCount, selectionArgs[j-1]);
                                }
                            } else {
                                qp.nameValueCount = addValue(qp.nameValues, qp.nameValueCount, value);
                            }
                            querySuccess = true;
                        } else if (field.equals("frequency")) {
                            // frequencyField is set for every frequency term before the code
                            // checks whether anything will be stored.
                            qp.frequencyField = true;
                            boolean askUseArgs = value.equals("?");
                            // Only "=" fills the exact list. "!=" sets none of the four range
                            // flags, so it stores nothing yet still marks frequencyField and
                            // success.
                            if (isEqual) {
                                if (askUseArgs && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        qp.frequencyValueCount = addValue(qp.frequencyValues, qp.frequencyValueCount, Integer.parseInt(selectionArgs[j-1]));
                                    }
                                } else {
                                    qp.frequencyValueCount = addValue(qp.frequencyValues, qp.frequencyValueCount, Integer.parseInt(value));
                                }
                            } else if (!askUseArgs && qp.frequencySectionCount < MAX_VALUES_COUNT) {
                                // Example: "frequency>=474000 frequency<858000" gives
                                // frequencySections [474000,858000], frequencyCompareActions [2,3]
                                // and frequencySectionCount 2.
                                if (isGreater) {
                                    qp.frequencySections[qp.frequencySectionCount] = Integer.parseInt(value);
                                    qp.frequencyCompareActions[qp.frequencySectionCount] = COMPARE_ACTION_BIG;
                                    qp.frequencySectionCount += 1;
                                } else if (isNotLess) {
                                    qp.frequencySections[qp.frequencySectionCount] = Integer.parseInt(value);
                                    qp.frequencyCompareActions[qp.frequencySectionCount] = COMPARE_ACTION_NOT_LITTLE;
                                    qp.frequencySectionCount += 1;
                                } else if (isLess) {
                                    qp.frequencySections[qp.frequencySectionCount] = Integer.parseInt(value);
                                    qp.frequencyCompareActions[qp.frequencySectionCount] = COMPARE_ACTION_LITTLE;
                                    qp.frequencySectionCount += 1;
                                } else if (isNotGreat) {
                                    qp.frequencySections[qp.frequencySectionCount] = Integer.parseInt(value);
                                    qp.frequencyCompareActions[qp.frequencySectionCount] = COMPARE_ACTION_NOTBIG;
                                    qp.frequencySectionCount += 1;
                                }
                            }
                            querySuccess = true;
                        } else if (field.equals("delivery_type")) {
                            qp.deliveryTypeField = true;
                            // Once deliveryTypeValueCount has reached tuner_max, further
                            // delivery_type terms store nothing but still count as success.
                            int tuner_max = TunerType.TUNER_MAX.ordinal();
                            if (qp.deliveryTypeValueCount < tuner_max) {
                                // count starts at -1 so the expansion below runs only when a
                                // parsed value equals tuner_max.
                                int count = -1;
                                if (value.equals("?") && selectionArgsCount > 0) {
                                    for (int j=selectionArgsCount; j>0; j--) {
                                        count = Integer.parseInt(selectionArgs[j-1]);
                                        qp.deliveryTypeValueCount = addValue(qp.deliveryTypeValues, qp.deliveryTypeValueCount, count);
                                        // Reading stops at the first argument, taken from the end,
                                        // that equals tuner_max, and earlier arguments are not
                                        // read. With a tuner_max of 3 and args {"1","3"}, only "3"
                                        // is read.
                                        if (count == tuner_max) break;
                                    }
                                } else {
                                    count = Integer.parseInt(value);
                                    qp.deliveryTypeValueCount = addValue(qp.deliveryTypeValues, qp.deliveryTypeValueCount, count);
                                }
                                
                                // TUNER_MAX selects every delivery type
                                if (count == tuner_max) {
                                    // Entries already collected are overwritten. With an ordinal
                                    // of 3, the values [1,3] become [0,1,2] and the count becomes
                                    // 3.
                                    qp.deliveryTypeValueCount = count;
                                    for (int k = 0; k < count; k++) {
                                        qp.deliveryTypeValues[k] = k;
                                    }
                                }
                            }
                            
                            querySuccess = true;
                        } else if (field.equals("favorite")) {
                            qp.favoriteField = true;
                            // favorite, locked and scrambled follow the same boolean rules as
                            // skipped.
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.favorite = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.favorite = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("locked")) {
                            qp.lockedField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.locked = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.locked = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("scrambled")) {
                            qp.scrambledField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                qp.scrambled = Boolean.parseBoolean(selectionArgs[0]);
                            } else {
                                qp.scrambled = Boolean.parseBoolean(value);
                            }
                            querySuccess = true;
                        } else if (field.equals("service_id")) {
                            // service_id, ts_id, on_id, channel_id and satellite_id have no
                            // negative list, so every operator, "!=" included, adds to the single
                            // list.
                            qp.serviceIDField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.serviceIDValueCount = addValue(qp.serviceIDValues, qp.serviceIDValueCount, Integer.parseInt(selectionArgs[j-1]));
                                }
                            } else {
                                qp.serviceIDValueCount = addValue(qp.serviceIDValues, qp.serviceIDValueCount, Integer.parseInt(value));
                            }
                            querySuccess = true;
                        } else if (field.equals("ts_id")) {
                            qp.tsIDField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.tsIDValueCount = addValue(qp.tsIDValues, qp.tsIDValueCount, Integer.parseInt(selectionArgs[j-1]));
                                }
                            } else {
                                qp.tsIDValueCount = addValue(qp.tsIDValues, qp.tsIDValueCount, Integer.parseInt(value));
                            }
                            querySuccess = true;
                        } else if (field.equals("on_id")) {
                            qp.onIDField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.onIDValueCount = addValue(qp.onIDValues, qp.onIDValueCount, Integer.parseInt(selectionArgs[j-1]));
                                }
                            } else {
                                qp.onIDValueCount = addValue(qp.onIDValues, qp.onIDValueCount, Integer.parseInt(value));
                            }
                            querySuccess = true;
                        } else if (field.equals("channel_id")) {
                            qp.channelIdField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.channelIdValueCount = addValue(qp.channelIdValues, qp.channelIdValueCount, Integer.parseInt(selectionArgs[j-1]));
                                }
                            } else {
                                qp.channelIdValueCount = addValue(qp.channelIdValues, qp.channelIdValueCount, Integer.parseInt(value));
                            }
                            querySuccess = true;
                        } else if (field.equals("satellite_id")) {
                            qp.satelliteIdField = true;
                            if (value.equals("?") && selectionArgsCount > 0) {
                                for (int j=selectionArgsCount; j>0; j--) {
                                    qp.satelliteIdValueCount = addValue(qp.satelliteIdValues, qp.satelliteIdValueCount, Integer.parseInt(selectionArgs[j-1]));
                                }
                            } else {
                                qp.satelliteIdValueCount = addValue(qp.satelliteIdValues, qp.satelliteIdValueCount, Integer.parseInt(value));
                            }
                            querySuccess = true;
                        }
                    } else {
                        // When the split does not give exactly two parts, only a debug log is
                        // written; the term is skipped and parsing continues with the next term.
                        if (selections1 == null) {
                            TUtils.logd(TAG, "in parseQueryParameter(),selections1 is null");
                        } else if (selections1.length != 3) {
                            TUtils.logd(TAG, "in parseQueryParameter(),selections1.length=" + selections1.length);
                        }
                    }
                }
            }

        }

        if (querySuccess) {
            return qp;
        }
        return null;
    }

    @Override
    public String toString() {
        // Starts from Object's class-and-hash text. Each filter is appended only when its Field
        // flag is set and, for lists, when its count is above zero.
        String str = super.toString();
        if (keyValueCount > 0 && keyField) {
            // Each element is followed by a comma, so keyValues [3,2,1] prints as
            // ",keyField=[3,2,1,]".
            str = str + ",keyField=[";
            for (int i=0; i<keyValueCount; i++) {
                str = str + keyValues[i] + ",";
            }
            str = str +"]";
        }

        // Negative lists print under their own label after the positive ones and depend on the
        // same keyField flag.
        if (keyNegtiveValueCount > 0 && keyField) {
            str = str + ",keyNegtiveField=[";
            for (int i=0; i<keyNegtiveValueCount; i++) {
                str = str + keyNegtiveValues[i] + ",";
            }
            str = str +"]";
        }

        if (numberValueCount > 0 && numberField) {
            str = str + ",numberField=[";
            for (int i=0; i<numberValueCount; i++) {
                str = str + numberValues[i] + ",";
            }
            str = str +"]";
        }

        // Boolean filters print whenever their flag is set, even when the value is false, so an
        // explicit false filter still appears.
        if (skippedField) {
            str = str + ",skippedField=" + skipped;
        }

        if (deletedField) {
            str = str + ",deletedField=" + deleted;
        }

        if (camField) {
            str = str + ",camField=" + isCam;
        }

        if (hdField) {
            str = str + ",hdField=" + isHD;
        }

        if (serviceTypeValueCount > 0 && serviceTypeField) {
            str = str + ",serviceTypeField=[";
            for (int i=0; i<serviceTypeValueCount; i++) {
                str = str + serviceTypeValues[i] + ",";
            }
            str = str +"]";
        }

        if (serviceTypeNegtiveValueCount > 0 && serviceTypeField) {
            str = str + ",serviceTypeNegtiveField=[";
            for (int i=0; i<serviceTypeNegtiveValueCount; i++) {
                str = str + serviceTypeNegtiveValues[i] + ",";
            }
            str = str +"]";
        }

        if (nameValueCount > 0 && nameField) {
            str = str + ",nameField=[";
            for (int i=0; i<nameValueCount; i++) {
                str = str + nameValues[i] + ",";
            }
            str = str +"]";
        }

        if (favoriteField) {
            str = str + ",favoriteField=" + favorite;
        }

        if (lockedField) {
            str = str + ",lockedField=" + locked;
        }

        if (scrambledField) {
            str = str + ",scrambledField=" + scrambled;
        }

        if (serviceIDValueCount > 0 && serviceIDField) {
            str = str + ",serviceIDField=[";
            for (int i=0; i<serviceIDValueCount; i++) {
                str = str + serviceIDValues[i] + ",";
            }
            str = str +"]";
        }

        if (tsIDValueCount > 0 && tsIDField) {
            str = str + ",tsIDField=[";
            for (int i=0; i<tsIDValueCount; i++) {
                str = str + tsIDValues[i] + ",";
            }
            str = str +"]";
        }

        if (onIDValueCount > 0 && onIDField) {
            str = str + ",onIDField=[";
            for (int i=0; i<onIDValueCount; i++) {
                str = str + "," + onIDValues[i];
            }
            str = str +"]";
        }

        // Only exact frequencies are printed; frequency range sections, channel ids and satellite
        // ids never appear in this text.
        if (frequencyValueCount > 0 && frequencyField) {
            str = str + ",frequencyField=[";
            for (int i=0; i<frequencyValueCount; i++) {
                str = str + frequencyValues[i] + ",";
            }
            str = str +"]";
        }

        // Delivery types print after any TUNER_MAX expansion, so the full ordinal list appears
        // rather than the single TUNER_MAX value.
        if (deliveryTypeValueCount > 0 && deliveryTypeField) {
            str = str + ",deliveryTypeField=[";
            for (int i=0; i<deliveryTypeValueCount; i++) {
                str = str + deliveryTypeValues[i] + ",";
            }
            str = str +"]";
        }

        if (lcnValueCount > 0 && lcnField) {
            str = str + ",lcnField=[";
            for (int i=0; i<lcnValueCount; i++) {
                str = str + lcnValues[i] + ",";
            }
            str = str +"]";
        }

        if (lcnNegtiveValueCount > 0 && lcnField) {
            str = str + ",lcnNegtiveField=[";
            for (int i=0; i<lcnNegtiveValueCount; i++) {
                str = str + lcnNegtiveValues[i] + ",";
            }
            str = str +"]";
        }

        if (simuLcnValueCount > 0 && simuLcnField) {
            str = str + ",simuLcnField=[";
            for (int i=0; i<simuLcnValueCount; i++) {
                str = str + simuLcnValues[i] + ",";
            }
            str = str +"]";
        }

        if (simuLcnNegtiveValueCount > 0 && simuLcnField) {
            str = str + ",simuLcnNegtiveField=[";
            for (int i=0; i<simuLcnNegtiveValueCount; i++) {
                str = str + simuLcnNegtiveValues[i] + ",";
            }
            str = str +"]";
        }
        return str;
    }
}
