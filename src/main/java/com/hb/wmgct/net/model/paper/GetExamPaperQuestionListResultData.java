/*
 * Holds one exam paper's data: timing and score values, ids, and a list of big questions, each
 * holding its questions. Most methods go through getQuestionItemDtos, and each call to it
 * renumbers the big questions and questions, marks the options the user already chose, and
 * recomputes totalCount. formatObjectData turns that tree into one card per big question, split
 * into page groups, and then gives every group a pager index. getViewpagerIndex and
 * getQuestionModel look those indexes up, so they need the list formatObjectData returned.
 * Progress flags, the unanswered count, the answer-card buckets and the upload model are all
 * derived from the same tree.
 */
package com.hb.wmgct.net.model.paper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.hb.common.android.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GetExamPaperQuestionListResultData implements Serializable{

    private String userId;
    private String completeTime;
    private String enterTime;
    private int examUseTime;
    private int examTimeLength;
    private float passScore;
    private String examinationId;//考试id
    private String examPaperId;//试卷id
    private String answerExamPaperId;//试卷答题id(提交答案)
    private String name;// 试卷名称
    private float totalScore;//总分
    private float score;
    /**
     * Big questions in paper order. Read them through getQuestionItemDtos, which refreshes
     * numbering, chosen options and totalCount, rather than through getBigQuestionList, which
     * returns this field as it is and may be null.
     */
    private List<BigQuestionModel> questionItemDtos;
    /**
     * Overwritten by every getQuestionItemDtos call, so a value set from outside lasts only until
     * the next read of the question tree.
     */
    private int totalCount;
    private boolean started;
    private long surplusTime;

    public boolean isStarted()
    {
        return started;
    }

    public void setStarted(boolean started)
    {
        this.started = started;
    }

    public long getSurplusTime()
    {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime)
    {
        this.surplusTime = surplusTime;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * 考试开始时间
     */
    public String getEnterTime()
    {
        return enterTime;
    }

    public void setEnterTime(String enterTime)
    {
        this.enterTime = enterTime;
    }

    /**
     * 考试结束时间
     */
    public String getCompleteTime()
    {
        return completeTime;
    }

    public void setCompleteTime(String completeTime)
    {
        this.completeTime = completeTime;
    }

    /**
     * 已考试时间
     */
    public int getExamUseTime()
    {
        return examUseTime;
    }

    public void setExamUseTime(int examUseTime)
    {
        this.examUseTime = examUseTime;
    }

    /**
     * 考试总时间
     */
    public int getExamTimeLength()
    {
        return examTimeLength;
    }

    public void setExamTimeLength(int examTimeLength)
    {
        this.examTimeLength = examTimeLength;
    }

    /**
     * 及格分
     */
    public float getPassScore()
    {
        return passScore;
    }

    public void setPassScore(float passScore)
    {
        this.passScore = passScore;
    }

    /**
     * 考试id
     */
    public String getExaminationId()
    {
        return examinationId;
    }

    public void setExaminationId(String examinationId)
    {
        this.examinationId = examinationId;
    }

    public String getExamPaperId()
    {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId)
    {
        this.examPaperId = examPaperId;
    }

    public float getTotalScore()
    {
        return totalScore;
    }

    public void setTotalScore(float totalScore)
    {
        this.totalScore = totalScore;
    }

    public float getScore()
    {
        return score;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    public void setName(String id)
    {
        this.name = id;
    }

    public String getName()
    {
        return name;
    }

    public String getAnswerExamPaperId()
    {
        return answerExamPaperId;
    }

    public void setAnswerExamPaperId(String answerExamPaperId)
    {
        this.answerExamPaperId = answerExamPaperId;
    }

    /**
     * Skipped by fastjson in both directions. A question counts as done when its object type is 1
     * to 4 and at least one option is flagged as chosen by the user. Any other type is never done,
     * so getNotAnswerQuestionCount counts it as unanswered. The flags are set by setOptionIsUser
     * during getQuestionItemDtos.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isDone(QuestionModel questionModel)
    {
        switch (questionModel.getQuestionObjectType())
        {
            case 1:
            case 2:
            case 3:
            case 4:
                Iterator<QuestionOptionModel> iterator = questionModel.getConfigurationItems().iterator();
                while (iterator.hasNext())
                {
                    if (iterator.next().getIsUser())
                    {
                        return true;
                    }
                }
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns the raw field without the renumbering done by getQuestionItemDtos, and null when no
     * list was set.
     */
    public List<BigQuestionModel> getBigQuestionList()
    {
        return questionItemDtos;
    }

    /**
     * Returns the questions of the big question at position, counted from 0; a position outside
     * the list throws IndexOutOfBoundsException.
     */
    public List<QuestionModel> getDoneList(int position)
    {
        BigQuestionModel questionItemModel = getQuestionItemDtos().get(position);
        return questionItemModel.getAnswerQuestionDtos();
    }

    /**
     * 获取每道题是否已做
     */
    public List<Boolean> getIsDoneList()
    {
        // Flattens all questions in paper order, so flag n matches the global position n set in
        // getQuestionItemDtos. For example, big questions of 3 and 2 questions give five flags,
        // and the fourth flag belongs to the first question of the second big question.
        List<Boolean> doneList = new ArrayList<Boolean>();
        List<BigQuestionModel> questionItemModels = getQuestionItemDtos();
        for (int i = 0; i < questionItemModels.size(); i++)
        {
            BigQuestionModel questionItemModel = questionItemModels.get(i);
            List<QuestionModel> questionModels = questionItemModel.getAnswerQuestionDtos();
            int size = questionModels.size();
            for (int j = 0; j < size; j++)
            {
                QuestionModel questionModel = questionModels.get(j);
                doneList.add(isDone(questionModel));
            }
        }
        return doneList;
    }

    /**
     * @param questionModel 单个questionModel对象
     * @return 获取当前questionModel对应的大题标题position
     */
    public int getBigQuestionIndex(QuestionModel questionModel)
    {
        // Every big question is scanned, and the break leaves only the inner loop, so the index of
        // the last big question that holds an equal question wins. When none holds it the result
        // is 0, the same as a match in the first big question.
        List<BigQuestionModel> questionItemModels = getQuestionItemDtos();
        int thisPosition = 0;
        for (int i = 0; i < questionItemModels.size(); i++)
        {
            BigQuestionModel questionItemModel = questionItemModels.get(i);
            List<QuestionModel> questionModels = questionItemModel.getAnswerQuestionDtos();
            for (QuestionModel c : questionModels)
            {
                if (c.equals(questionModel))
                {
                    thisPosition = i;
                    break;
                }
            }
        }
        return thisPosition;
    }

    /**
     * 获取没做的题目的个数
     */
    public int getNotAnswerQuestionCount()
    {
        // Counts every question for which isDone is false, across all big questions; with no big
        // questions the count is 0.
        int count = 0;
        List<BigQuestionModel> questionItemDtos = getQuestionItemDtos();
        for (int i = 0; i < questionItemDtos.size(); i++)
        {
            BigQuestionModel questionItemModel = questionItemDtos.get(i);
            List<QuestionModel> questionModels = questionItemModel.getAnswerQuestionDtos();
            int size = questionModels.size();
            for (int j = 0; j < size; j++)
            {
                QuestionModel questionModel = questionModels.get(j);
                if (!isDone(questionModel))
                {
                    count++;
                }
            }
        }
        return count;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Creates the list lazily when it is missing. On every call it then rewrites each big
     * question's position, each question's subIndex within its big question and its position
     * across the paper, marks chosen options, and recomputes totalCount. Callers of this method
     * therefore see numbering that matches the current list.
     */
    public List<BigQuestionModel> getQuestionItemDtos()
    {
        if (questionItemDtos == null)
        {
            questionItemDtos = new ArrayList<BigQuestionModel>();
        }
        int lastIndex = 0;
        for (int i = 0; i < questionItemDtos.size(); i++)
        {
            BigQuestionModel questionItemModel = questionItemDtos.get(i);
            questionItemModel.setPosition(i);
            List<QuestionModel> questionModels = questionItemModel.getAnswerQuestionDtos();
            // lastIndex is the number of questions in all earlier big questions; sizes 3, 2, 4
            // give start offsets 0, 3 and 5, so global positions run 0-2, 3-4 and 5-8.
            if (i == 0)
                lastIndex = 0;
            else
                lastIndex += questionItemDtos.get(i - 1).getAnswerQuestionDtos().size();
            for (int j = 0; j < questionModels.size(); j++)
            {
                QuestionModel questionModel = questionModels.get(j);
                questionModel.setSubIndex(j);
                questionModel.setPosition(lastIndex + j);
                // Only ever sets option flags to true, so repeated calls leave earlier marks in
                // place and never clear a choice.
                setOptionIsUser(questionModel);
            }
        }
        // The total is the last big question's size plus its start offset; for sizes 3, 2, 4 that
        // is 4 + 5 = 9. An empty list leaves lastIndex at 0, so the total is 0.
        if (questionItemDtos != null && questionItemDtos.size() > 0)
        {
            setTotalCount(questionItemDtos.get(questionItemDtos.size() - 1).getAnswerQuestionDtos().size() + lastIndex);
        }
        else
        {
            setTotalCount(lastIndex);
        }
        return questionItemDtos;
    }

    /**
     * 根据题目id获取对应的ViewPager索引
     */
    public int getViewpagerIndex(List<QuestionListModel> list, String questionId)
    {
        // Returns the pager index of the first question whose id equals questionId, scanning
        // cards, groups and members in order. A null list, a null questionId or no match gives 0,
        // the same as the first page.
        int viewpagerIndex = 0;
        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                List<List<QuestionModel>> dublist = list.get(i).getQuestionList();
                for (int j = 0; j < dublist.size(); j++)
                {
                    List<QuestionModel> models = dublist.get(j);
                    for (int k = 0; k < models.size(); k++)
                    {
                        QuestionModel questionModel = models.get(k);
                        if (questionModel.getQuestionId().equals(questionId))
                        {
                            return questionModel.getPagerIndex();
                        }
                    }
                }
            }
        }
        return viewpagerIndex;
    }

    public List<QuestionModel> getQuestionModel(List<QuestionListModel> questionListModels, int index)
    {
        // Returns the group whose members carry the given pager index, that is, the questions
        // shown together on one page. Because the variable is reused, a miss returns the last
        // group scanned, or a new empty list when there are no groups.
        List<QuestionModel> answerQuestionDtos = new ArrayList<QuestionModel>();
        if (questionListModels != null)
        {
            for (int k = 0; k < questionListModels.size(); k++)
            {
                QuestionListModel questionListModel = questionListModels.get(k);
                List<List<QuestionModel>> lists = questionListModel.getQuestionList();
                for (int m = 0; m < lists.size(); m++)
                {
                    answerQuestionDtos = lists.get(m);
                    for (int n = 0; n < answerQuestionDtos.size(); n++)
                    {
                        QuestionModel questionModel = answerQuestionDtos.get(n);
                        if (questionModel.getPagerIndex() == index)
                        {
                            return answerQuestionDtos;
                        }
                    }
                }
            }
        }
        return answerQuestionDtos;
    }

    /**
     * 根据用户答案标记已选的选项
     */
    private void setOptionIsUser(QuestionModel questionModel)
    {
        List<QuestionOptionModel> options = questionModel.getConfigurationItems();
        List<String> usrAnswerList = questionModel.getAnswersResult();
        String usrAnswerString;
        // selected is declared once for all answers and is not reset, so an answer that matches no
        // option re-marks the option matched by an earlier answer, which is already flagged.
        // Before any match, nothing is marked.
        int selected = -1;
        if (usrAnswerList != null && usrAnswerList.size() > 0)
        {
            for (int j = 0; j < usrAnswerList.size(); j++)
            {
                usrAnswerString = usrAnswerList.get(j);
                // A null answer becomes an empty string so it can be compared with equals.
                usrAnswerString = usrAnswerString == null ? "" : usrAnswerString;
                for (int i = 0; i < options.size(); i++)
                {
                    QuestionOptionModel option = options.get(i);
                    // Answers are matched against option ids, and only the first option with that
                    // id is marked.
                    if (usrAnswerString.equals(option.getOptionId()))
                    {
                        selected = i;
                        break;
                    }
                }
                if (selected >= 0)
                {
                    options.get(selected).setIsUser(true);
                }
            }
        }
    }

    /**
     * 格式化数据
     *
     * @param examPaperId 试卷数据来源类型
     */
    public List<QuestionListModel> formatObjectData(int examPaperId, boolean isExamMode, String answerExamPaperId)
    {
        // Each call builds new cards and groups, so pager indexes on the question objects are
        // reassigned every time this runs.
        List<QuestionListModel> questionListModels = new ArrayList<QuestionListModel>();
        List<BigQuestionModel> bigQuestionModels = getQuestionItemDtos();
        for (int i = 0; i < bigQuestionModels.size(); i++)
        {
            BigQuestionModel bigQuestionModel = bigQuestionModels.get(i);
            int position = bigQuestionModel.getPosition();
            QuestionListModel questionListModel = new QuestionListModel();
            questionListModel.setBigQuestionModel(bigQuestionModel);
            List<List<QuestionModel>> questionList = questionListModel.getQuestionList();
            List<QuestionModel> answerQuestionDtos = bigQuestionModel.getAnswerQuestionDtos();
            int size = answerQuestionDtos.size();
            for (int j = 0; j < size; j++)
            {
                QuestionModel questionModel = answerQuestionDtos.get(j);
                // Every question is stamped with the upload id, the mode flag and the position of
                // its big question, which getQuestionItemDtos has just set.
                questionModel.setAnswerPaperId(answerExamPaperId);
                questionModel.setExam(isExamMode);
                questionModel.setIndex(position);
                // In exam mode, source types 3 and 4 reset each question through initData before
                // grouping.
                if (isExamMode && (examPaperId == 3 || examPaperId == 4))
                {
                    questionModel.initData();
                }
                List<QuestionOptionModel> options = questionModel.getConfigurationItems();
                switch (questionModel.getQuestionObjectType())
                {
                    // Types 1 and 3 get a page of their own.
                    case 1:
                    case 3:
                        List<QuestionModel> dubquestionModels = new ArrayList<QuestionModel>();
                        dubquestionModels.add(questionModel);
                        questionList.add(dubquestionModels);
                        break;
                    case 2:
                        // 题干相同的题目归为一组
                        List<QuestionModel> questionModels = new ArrayList<QuestionModel>();
                        // The scan runs from the last question back, so each group is built in
                        // reverse order, and setPaperIndex reverses it again. A question matches
                        // its own stem, so it lands in its own group.
                        for (int k = size - 1; k >= 0; k--)
                        {
                            QuestionModel questionModel2 = answerQuestionDtos.get(k);
                            if (isExamMode && (examPaperId == 3 || examPaperId == 4))
                            {
                                questionModel.initData();
                            }
                            if (questionModel2.getQuestionObjectType() == 2)
                            {
                                if (questionModel2.getDryContent().equals(questionModel.getDryContent()))
                                {
                                    questionModels.add(questionModel2);
                                }
                            }
                        }
                        questionList.add(questionModels);
                        // Each member of a shared stem rebuilds the same group. The HashSet
                        // compares lists by their elements, so only the first copy survives and
                        // groups keep the order of their first member. For example, q0 and q1 on
                        // stem A and q2 on stem B give [q1, q0] twice plus [q2], which reduces to
                        // [[q1, q0], [q2]].
                        Set<List<QuestionModel>> multipleSet = new HashSet<List<QuestionModel>>();
                        List<List<QuestionModel>> multipleQuestions = new ArrayList<List<QuestionModel>>();
                        for (List<QuestionModel> listQuestions : questionList)
                        {
                            if (multipleSet.add(listQuestions))
                            {
                                multipleQuestions.add(listQuestions);
                            }
                        }
                        questionList.clear();
                        questionList.addAll(multipleQuestions);
                        break;
                    case 4:
                        // 选项内容完全相同的题目归为一组
                        List<QuestionModel> filldubquestionModels = new ArrayList<QuestionModel>();
                        boolean mSame = false;
                        for (int k = size - 1; k >= 0; k--)
                        {
                            QuestionModel questionModel2 = answerQuestionDtos.get(k);
                            if (isExamMode && (examPaperId == 3 || examPaperId == 4))
                            {
                                questionModel.initData();
                            }
                            if (questionModel2.getQuestionObjectType() == 4)
                            {
                                List<QuestionOptionModel> options1 = questionModel2.getConfigurationItems();
                                // Two questions share a group only when they have the same number
                                // of options and every option's content matches at the same index.
                                // mSame drops to false and the comparison stops at the first
                                // difference.
                                if (options1.size() == options.size())
                                {
                                    for (int j2 = 0; j2 < options1.size(); j2++)
                                    {
                                        QuestionOptionModel option = options.get(j2);
                                        QuestionOptionModel option1 = options1.get(j2);
                                        if (option.getContent().equals(option1.getContent()))
                                        {
                                            mSame = true;
                                        }
                                        else
                                        {
                                            mSame = false;
                                            break;
                                        }
                                    }
                                    if (mSame)
                                    {
                                        filldubquestionModels.add(questionModel2);
                                    }
                                }
                            }
                        }
                        questionList.add(filldubquestionModels);
                        // Duplicate groups are removed the same way as for type 2.
                        Set<List<QuestionModel>> dubQuestoinSet = new HashSet<List<QuestionModel>>();
                        List<List<QuestionModel>> dubQuestions = new ArrayList<List<QuestionModel>>();
                        for (List<QuestionModel> dubQuestionModels1 : questionList)
                        {
                            if (dubQuestoinSet.add(dubQuestionModels1))
                            {
                                dubQuestions.add(dubQuestionModels1);
                            }
                        }
                        questionList.clear();
                        questionList.addAll(dubQuestions);
                        break;
                    default:
                        break;
                }
            }
            // A card is added even when its big question has no questions, leaving that card with
            // no groups.
            questionListModels.add(questionListModel);
        }
        return setPaperIndex(questionListModels);
    }

    private List<QuestionListModel> setPaperIndex(List<QuestionListModel> cardListModels)
    {
        // Pages are numbered across cards in order. Each card starts one past the largest index of
        // the card before it, which was set in the previous iteration, so cards must be handled in
        // sequence. For example, a first card with three groups gets 0, 1 and 2, and the next card
        // starts at 3.
        int startIndex = 0;
        for (int i = 0; i < cardListModels.size(); i++)
        {
            QuestionListModel card = cardListModels.get(i);
            // A preceding card with no groups yields 0 from getMaxPagerIndex, so the next card
            // then starts at 1.
            if (i > 0)
            {
                startIndex = getMaxPagerIndex(cardListModels.get(i - 1)) + 1;
            }
            List<List<QuestionModel>> questions = card.getQuestionList();
            for (int j = 0; j < questions.size(); j++)
            {
                List<QuestionModel> questionModels = questions.get(j);
                // Reversing restores paper order inside groups built by the backward scans in
                // formatObjectData. The lists are reversed in place, so the same groups must not
                // pass through here twice.
                Collections.reverse(questionModels);
                for (QuestionModel questionModel : questionModels)
                {
                    // All members of group j share page startIndex + j.
                    questionModel.setPagerIndex(startIndex + j);
                }
            }
        }
        return cardListModels;

    }

    /**
     * 获取最大的答题卡位置标志
     */
    private int getMaxPagerIndex(QuestionListModel cardListModel)
    {
        // Only the first member of each group is read, since a group's members share one pager
        // index; an empty group would throw on get(0). With no groups the result is 0.
        List<Integer> indexes = new ArrayList<Integer>();
        List<List<QuestionModel>> questions = cardListModel.getQuestionList();
        for (int i = 0; i < questions.size(); i++)
        {
            List<QuestionModel> questionModels = questions.get(i);
            int position = questionModels.get(0).getPagerIndex();
            indexes.add(position);
        }
        return indexes.size() == 0 ? 0 : Collections.max(indexes);
    }

    /**
     * 准备上传的答案
     */
    public AllQuestionAnswerModel getAllQuestionAnswer(boolean isUserUpload)
    {
        // Builds the upload model. It sets the user id as the anonymous user id, isUserUpload as
        // the end flag, and the answer paper id. It then adds one item per big question, holding
        // that big question's id and its question list.
        AllQuestionAnswerModel answerModel = new AllQuestionAnswerModel();
        answerModel.setAnonymityUserId(getUserId());
        answerModel.setEnd(isUserUpload);
        ReplyDtoModel replyDtoModel = answerModel.getReplyDto();
        replyDtoModel.setAnswerExamPaperId(getAnswerExamPaperId());
        List<QuestionItemModel> questionItemModels = replyDtoModel.getQuestionItems();
        List<BigQuestionModel> questionItemDtos = getQuestionItemDtos();
        for (int i = 0; i < questionItemDtos.size(); i++)
        {
            String id = questionItemDtos.get(i).getBigQuestionId();
            QuestionItemModel itemModel = new QuestionItemModel();
            itemModel.setBigQuestionId(id);
            itemModel.setQuestions(questionItemDtos.get(i).getAnswerQuestionDtos());
            questionItemModels.add(itemModel);
        }
        replyDtoModel.setQuestionItems(questionItemModels);
        answerModel.setReplyDto(replyDtoModel);
        // Logging is wrapped so that a serialization failure is printed and the model is still
        // returned.
        try
        {
            Logger.d("allQuestionAnswer:", JSON.toJSONString(answerModel));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return answerModel;
    }

    public List<AnswerCardModel> getAnswerCardList()
    {
        int flag;
        List<AnswerCardModel> list = new ArrayList<AnswerCardModel>();
        // One bucket per entry in QuestionObjectTypeTEXTS, filled by object type. Types 1 to 4 go
        // to buckets 0 to 3 and other types are left out, so the array needs more entries than the
        // highest bucket index in use. Within a bucket, questions keep paper order.
        flag = QuestionModel.QuestionObjectTypeTEXTS.length;
        List<BigQuestionModel> bigQuestionModels = getQuestionItemDtos();
        List<List<QuestionModel>> cardslists = new ArrayList<List<QuestionModel>>();
        for (int i = 0; i < flag; i++)
        {
            List<QuestionModel> questionModels = new ArrayList<QuestionModel>();
            cardslists.add(questionModels);
        }
        for (int i = 0; i < bigQuestionModels.size(); i++)
        {
            List<QuestionModel> questionModels = bigQuestionModels.get(i).getAnswerQuestionDtos();
            int size = questionModels.size();
            for (int j = 0; j < size; j++)
            {
                QuestionModel questionModel = questionModels.get(j);
                switch (questionModel.getQuestionObjectType())
                {
                    case 1:
                        cardslists.get(0).add(questionModel);
                        break;
                    case 2:
                        cardslists.get(1).add(questionModel);

                        break;
                    case 3:
                        cardslists.get(2).add(questionModel);
                        break;
                    case 4:
                        cardslists.get(3).add(questionModel);
                        break;
                    default:
                        break;
                }
            }
        }
        // Every bucket becomes a card, even an empty one, with its bucket index as position and
        // the matching text as type name.
        for (int i = 0; i < flag; i++)
        {
            AnswerCardModel cardModel = new AnswerCardModel();
            cardModel.setPosition(i);
            cardModel.setTypeName(QuestionModel.QuestionObjectTypeTEXTS[i]);
            cardModel.setQuestionList(cardslists.get(i));
            list.add(cardModel);
        }
        return list;
    }
}
