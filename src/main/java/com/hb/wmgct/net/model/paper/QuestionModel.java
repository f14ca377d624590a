/*
 * Holds one question of a mock exam paper together with the user's answering state, read and
 * written as JSON through fastjson. The annotated helpers and resultData are kept out of that
 * JSON. Lazy getters turn missing lists into stored empty lists and missing strings into "", so
 * callers can read or append without null checks. The chosen answer lives in answersResult and in
 * each option's isUser flag, which initData and initOption clear. isCorrect compares answersResult
 * with correctAnswers for addAnswerWrongCount, while answerStatus codes 1 to 4 are read by
 * localIsDone and moved by setLoaclIsDone. Equality and hashing use only the question id.
 */
package com.hb.wmgct.net.model.paper;

import com.alibaba.fastjson.annotation.JSONField;
import com.hb.wmgct.util.ListSortUtil;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.net.model.question.real.GetRealQuestionContentByQuestionIdResultData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试-考卷中试题模型
 */
public class QuestionModel implements Serializable {

	/**
	 * Display labels for the four question kinds in the order shown; getType does not read this
	 * array and maps questionObjectType codes with its own switch instead.
	 */
	public static final String[] QuestionObjectTypeTEXTS = new String[] { "A1题型", "A4题型", "X题型","B题型" };

	/** 答案是否改变过了 */
	private boolean isAnswerChanged;
	/** 是否绑定为专辑 */
	private boolean isBind;
	/** 试卷id */
	private String answerPaperId;
	/** 答案选择情况——状态  1 : 已回答、2 :未回答、 3:回答完成、4:回答未完成 */
	private int answerStatus = 2;
	/** 是否已提交答案 */
	private boolean answerSubmited;
	/** 答错次数 */
	private int answerWrongCount;
	/** 答案选择情况——是否作答 */
	private boolean answered;
	/** 用户选择的作答答案 */
	private List<String> answersResult;
	/** 答案选择情况——答案正确情况 1 :正确、2 : 未定、3:错误 */
	private int answersResultState;
	/** 答案得分 */
	private float answersScore;
	/** 组成该试题的选项列表 */
	private List<QuestionOptionModel> configurationItems;
	/** 正确答案选项的id */
	private List<String> correctAnswers;
	/** 试题描述 */
	private String description;
	/** 试题难度 */
	private float difficulty;
	/** 干扰内容 */
	private String dryContent;
	/** 用户值对试题的批注 */
	private String postil;
	/** 是否是用户考试试卷 */
	private boolean isExam = true;
	/** 该题花费的作答时间 */
	private int examUseTime;
	/** 是否有题 */
	private boolean haveQuestion;
	/** 是否有讲 */
	private boolean haveLesson;
	/** 是否掌握 */
	private boolean mastered;
	/** 是否标记 */
	private boolean marked;
	/** 题号 */
	private int index;
	/** 模式 */
	private int mode;
	/** 分页器顺序 */
	private int pagerIndex;
	/** 题目在分页内部的位置 */
	private int position;
	/** x题的小题号 */
	private int subIndex;
	/** 用户年度水平模型的参数 */
	private float personAbility;
	/** 试题Id */
	private String questionId;
	/** 试题种类 1:A1题型 2:A4题型 3:B题型 4:X题型 */
	private int questionObjectType;
	/** 试卷中试题归属类型 试题归属类型(1:试卷;2:专辑) */
	private int questionOwnType;
	/** 试题类型 */
	private int questionType;
	/** 试题得分 */
	private float score;
	/** 试题主题 */
	private String topic;
	/** 编辑后题的内容 */
	@JSONField(deserialize = false, serialize = false)
	private GetRealQuestionContentByQuestionIdResultData resultData;
	/** 试卷中试题的总答题次数 */
	private int totalAnsweredCount;
	/** 所属年份 */
	private String year;
	/** 试卷关联的知识点列表 */
	private List<SyllabusModel> relationExaminePointList;

	/** 判断是否正确 */
	@JSONField(deserialize = false, serialize = false)
	private boolean isCorrect(List<String> correctAnswers, List<String> answersResult) {
		// The result is true only when every correct option id is found somewhere in the user's
		// answers, so order does not matter: correct [a, b] and answer [b, a] give true.
		boolean result = false;
		// Both lists must be non-null and of equal size, otherwise the answer counts as wrong; two
		// empty lists also give false because the loop never runs.
		if (null != correctAnswers && null != answersResult && correctAnswers.size() == answersResult.size()) {
			int size = correctAnswers.size();
			
			for (int i = 0; i < size; i++) {
				String correctAnswer = correctAnswers.get(i);
				// Scans the user's answers for the current correct id and sets result to true on
				// the first match.
				for (int j = 0; j < correctAnswers.size(); j++) {
					String userAnswrer = answersResult.get(j);
					if(correctAnswer.equals(userAnswrer)) {
						result = true;
						break;
					} else {
						result = false;
					}
				}
				// Stops at the first correct id with no match: correct [a, b] and answer [a, c]
				// fail at b.
				if(!result) {
					break;
				}
				 
			}
		}
		return result;
	}

	/** 错误次数+1 */
	public void addAnswerWrongCount() {
		// Reads the fields directly rather than through the lazy getters, so a null answer or key
		// list counts as wrong and raises the count.
		if(!isCorrect(correctAnswers, answersResult) ) {
			answerWrongCount++;
		} 
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		// Two models are equal when their question ids match; getQuestionId maps null to "", so
		// two models without ids compare equal.
		if (null != o && o instanceof QuestionModel) {
			QuestionModel model = (QuestionModel) o;
			String quesId = model.getQuestionId();
			result = getQuestionId().equals(quesId);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Hashes the same normalised id that equals compares, which keeps the two consistent in
		// hash-based collections.
		return getQuestionId().hashCode();
	}

	/** 获取试卷id */
	public String getAnswerPaperId() {
		return answerPaperId;
	}

	/** 获取答案选择情况——状态 */
	public int getAnswerStatus() {
		return answerStatus;
	}

	/** 获取答错次数 */
	public int getAnswerWrongCount() {
		return answerWrongCount;
	}

	/** 获取用户选择的作答答案 */
	public List<String> getAnswersResult() {
		// Stores the new empty list in the field, so items a caller adds to the returned list stay
		// in this model.
		if(null == answersResult) {
			answersResult = new ArrayList<String>();
		}
		return answersResult;
	}

	/** 获取答案选择情况——答案正确情况 */
	public int getAnswersResultState() {
		return answersResultState;
	}

	/** 获取答案得分 */
	public float getAnswersScore() {
		return answersScore;
	}

	/** 获取组成该试题的选项列表 */
	public List<QuestionOptionModel> getConfigurationItems() {
		if(null == configurationItems) {
			configurationItems = new ArrayList<QuestionOptionModel>();
		}
		// Passes the stored options to ListSortUtil on every call, ordered by optionId ascending;
		// getOptionIndex, getOptionLetter and initOption all read the options through this getter.
		ListSortUtil.sortList(configurationItems, "optionId", "ASC");
		return configurationItems;
	}

	/** 获取正确答案选项的id */
	public List<String> getCorrectAnswers() {
		if(null == correctAnswers) {
			correctAnswers = new ArrayList<String>();
		}
		return correctAnswers;
	}

	/** 获取试题描述 */
	public String getDescription() {
		return description;
	}

	/** 获取试题难度 */
	public float getDifficulty() {
		return difficulty;
	}

	/** 获取干扰内容 */
	public String getDryContent() {
		// A missing value is replaced with "" and stored, so later reads return the same empty
		// string.
		if(null == dryContent) {
			dryContent = "";
		}
		return dryContent;
	}

	/** 获取该题花费的作答时间 */
	public int getExamUseTime() {
		return examUseTime;
	}

	/** 获取题号 */
	public int getIndex() {
		return index;
	}

	/** 获取模式 */
	public int getMode() {
		return mode;
	}

	/** 获得选项的索引值 */
	@JSONField(deserialize = false, serialize = false)
	public int getOptionIndex(String optionId) {
		// Returns 0 both for the first option and when no option matches, so a caller cannot tell
		// these two cases apart.
		int index = 0;
		List<QuestionOptionModel> configurationItems = getConfigurationItems();
		if (null != configurationItems && configurationItems.size() > 0) {
			for (int i = 0; i < configurationItems.size(); i++) {
				String itemId = configurationItems.get(i).getOptionId();
				// optionId must not be null, since equals is called on it.
				if (optionId.equals(itemId)) {
					return i;
				}
			}
		}
		return index;
	}

	/** 获得选项的字母 */
	@JSONField(deserialize = false, serialize = false)
	public String getOptionLetter(String optionId) {
		String letter = "";
		List<QuestionOptionModel> configurationItems = getConfigurationItems();
		if (null != configurationItems && configurationItems.size() > 0) {
			for (int i = 0; i < configurationItems.size(); i++) {
				String itemId = configurationItems.get(i).getOptionId();
				if (optionId.equals(itemId)) {
					// 65 is the code of 'A', so the third option after sorting (i = 2) gives 67,
					// which is "C".
					int ascii = 65 + i;
					letter = String.valueOf((char) ascii);
					return letter;
				}
			}
		}
		// An id that matches no option yields an empty string.
		return letter;
	}

	/** 获取分页器顺序 */
	public int getPagerIndex() {
		return pagerIndex;
	}

	/** 获取用户年度水平模型的参数 */
	public float getPersonAbility() {
		return personAbility;
	}

	/** 获取分页器位置 */
	public int getPosition() {
		return position;
	}

	/** 获取用户值对试题的批注 */
	public String getPostil() {
		return postil;
	}

	/** 获取试题Id */
	public String getQuestionId() {
		// A null id is stored as "", which equals and hashCode rely on to avoid a null
		// dereference.
		if(null == questionId) {
			questionId = "";
		}
		return questionId;
	}

	/** 获取试题种类 */
	public int getQuestionObjectType() {
		return questionObjectType;
	}

	/** 获取试题归属类型 */
	public int getQuestionOwnType() {
		return questionOwnType;
	}

	/** 获取试题类型 */
	public int getQuestionType() {
		return questionType;
	}

	/** 获取试卷关联的知识点列表 */
	public List<SyllabusModel> getRelationExaminePointList() {
		if(null == relationExaminePointList) {
			relationExaminePointList = new ArrayList<SyllabusModel>();
		}
		return relationExaminePointList;
	}

	/** 获取响应数据 */
	public GetRealQuestionContentByQuestionIdResultData getResultData() {
		return resultData;
	}

	/** 获取试题分数 */
	public float getScore() {
		return score;
	}

	/** 获取分数的文本格式 */
	public String getScoreText() {
		// The float score is widened to double before NumberFormatUtil formats it.
		return NumberFormatUtil.doubleTrans(score);
	}

	/** x题的小题号 */
	public int getSubIndex() {
		return subIndex;
	}

	/** 获取试题主题 */
	public String getTopic() {
		return topic;
	}

	/** 获取试卷中试题的总答题次数 */
	public int getTotalAnsweredCount() {
		return totalAnsweredCount;
	}

	/** 获取试题所属类型 A1 A4 B X */
	@JSONField(deserialize = false, serialize = false)
	public String getType() {
		String result = "";
		// Codes 1 to 4 map to A1, A4, B and X; any other value, including the default 0, gives "".
		switch (questionObjectType) {
		case 1:
			result = "A1";
			break;
		case 2:
			result = "A4";
			break;
		case 3:
			result = "B";
			break;
		case 4:
			result = "X";
			break;
		}
		return result;
	}

	/** 获取所属年份 */
	public String getYear() {
		if(null == year) {
			year = "";
		}
		return year;
	}

	/** 初始化数据 */
	@JSONField(deserialize = false, serialize = false)
	public void initData() {
		// Clears the answer to a fresh empty list, marks the question unanswered and unsubmitted,
		// and sets the result state to 2 (undetermined). answerStatus, answerWrongCount and marked
		// keep their values.
		setAnswersResult(new ArrayList<String>());
		setAnswered(false);
		setAnswersResultState(2);
		setAnswerSubmited(false);

		// Option selection flags are cleared after the answer list, so the options and
		// answersResult both show no choice.
		initOption();
	}

	/** 初始化选项 */
	@JSONField(deserialize = false, serialize = false)
	public void initOption() {
		List<QuestionOptionModel> configurationItems = getConfigurationItems();
		int size = configurationItems.size();
		for (int i = 0; i < size; i++) {
			QuestionOptionModel optionModel = configurationItems.get(i);
			// Goes through the sorted list from getConfigurationItems, so options added later are
			// not cleared.
			optionModel.setIsUser(false);
		}
	}

	/** 是否答案有更改 */
	public boolean isAnswerChanged() {
		return isAnswerChanged;
	}

	/** 获取是否已提交答案 */
	public boolean isAnswerSubmited() {
		return answerSubmited;
	}

	/** 获取答案选择情况——是否作答 */
	public boolean isAnswered() {
		return answered;
	}

	/** 是否绑定为专辑 */
	public boolean isBind() {
		return isBind;
	}

	/** 是否是用户考试试卷 */
	public boolean isExam() {
		return isExam;
	}

	/** 是否有讲 */
	public boolean isHaveLesson() {
		return haveLesson;
	}

	/** 是否有题 */
	public boolean isHaveQuestion() {
		return haveQuestion;
	}

	/** 获取是否标记 */
	public boolean isMarked() {
		return marked;
	}

	/** 是否掌握 */
	public boolean isMastered() {
		return mastered;
	}

	/** 获取本地题目的完成状态 */
	@JSONField(deserialize = false, serialize = false)
	public boolean localIsDone() {
		boolean result = false;
		// Only codes 1 (answered) and 3 (answer complete) count as done; the default 2 and code 4
		// do not.
		if(answerStatus == 1 || answerStatus == 3) {
			result = true;
		}
		return result;
	}

	/** 答案是否改变过了 */
	public void setAnswerChanged(boolean isAnswerChanged) {
		this.isAnswerChanged = isAnswerChanged;
	}

	/** 设置试卷id */
	public void setAnswerPaperId(String answerPaperId) {
		this.answerPaperId = answerPaperId;
	}

	/** 设置答案选择情况——状态 */
	public void setAnswerStatus(int answerStatus) {
		this.answerStatus = answerStatus;
	}

	/** 设置是否已提交答案 */
	public void setAnswerSubmited(boolean answerSubmited) {
		this.answerSubmited = answerSubmited;
	}

	/** 设置答错次数 */
	public void setAnswerWrongCount(int answerWrongCount) {
		this.answerWrongCount = answerWrongCount;
	}

	/** 设置答案选择情况——是否作答 */
	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	/** 设置用户选择的作答答案 */
	public void setAnswersResult(List<String> answersResult) {
		this.answersResult = answersResult;
	}

	/** 设置答案选择情况——答案正确情况 */
	public void setAnswersResultState(int answersResultState) {
		this.answersResultState = answersResultState;
	}

	/** 设置答案得分 */
	public void setAnswersScore(float answersScore) {
		this.answersScore = answersScore;
	}

	/** 是否绑定为专辑 */
	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}

	/** 设置组成该试题的选项列表 */
	public void setConfigurationItems(List<QuestionOptionModel> configurationItems) {
		this.configurationItems = configurationItems;
	}

	/** 设置正确答案选项的id */
	public void setCorrectAnswers(List<String> correctAnswers) {
		this.correctAnswers = correctAnswers;
	}

	/** 设置试题描述 */
	public void setDescription(String description) {
		this.description = description;
	}

	/** 设置试题难度 */
	public void setDifficulty(float difficulty) {
		this.difficulty = difficulty;
	}

	/** 设置干扰内容 */
	public void setDryContent(String dryContent) {
		this.dryContent = dryContent;
	}

	/** 设置是否是用户考试试卷 */
	public void setExam(boolean isExam) {
		this.isExam = isExam;
	}

	/** 设置该题花费的作答时间 */
	public void setExamUseTime(int examUseTime) {
		this.examUseTime = examUseTime;
	}

	/** 是否有讲 */
	public void setHaveLesson(boolean haveLesson) {
		this.haveLesson = haveLesson;
	}

	/** 是否有题 */
	public void setHaveQuestion(boolean haveQuestion) {
		this.haveQuestion = haveQuestion;
	}

	/** 设置题号 */
	public void setIndex(int index) {
		this.index = index;
	}

	/** 设定本地题目的完成状态 */
	@JSONField(deserialize = false, serialize = false)
	public void setLoaclIsDone(boolean isDone) {
		int answerState;
		if (isDone) {// 作答完成
			// Codes 1 and 2 stay within that pair, and every other value, including 0, moves
			// within the 3 and 4 pair. For example, 2 with isDone true gives 1, 4 with true gives
			// 3, and 3 with false gives 4.
			if (answerStatus == 1 || answerStatus == 2) {
				// 已回答
				answerState = 1;
			} else {
				// 回答完成
				answerState = 3;
			}
		} else {
			if (answerStatus == 1 || answerStatus == 2) {
				// 未回答
				answerState = 2;
			} else {
				// 回答未完成
				answerState = 4;
			}
		}
		// The stored value is always one of 1 to 4 after this call, whatever it was before.
		answerStatus = answerState;
	}

	/** 是否标记 */
	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	/** 是否掌握 */
	public void setMastered(boolean mastered) {
		this.mastered = mastered;
	}

	/** 设置模式 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/** 设置分页器顺序 */
	public void setPagerIndex(int pagerIndex) {
		this.pagerIndex = pagerIndex;
	}

	/** 设置用户年度水平模型的参数 */
	public void setPersonAbility(float personAbility) {
		this.personAbility = personAbility;
	}

	/** 设置分页器位置 */
	public void setPosition(int position) {
		this.position = position;
	}

	/** 设置用户值对试题的批注 */
	public void setPostil(String postil) {
		this.postil = postil;
	}

	/** 设置试题Id */
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	/** 设置试题种类 */
	public void setQuestionObjectType(int questionObjectType) {
		this.questionObjectType = questionObjectType;
	}

	/** 设置试题归属类型 */
	public void setQuestionOwnType(int questionOwnType) {
		this.questionOwnType = questionOwnType;
	}

	/** 设置试题类型 */
	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}

	/** 设置试卷关联的知识点列表 */
	public void setRelationExaminePointList(List<SyllabusModel> relationExaminePointList) {
		this.relationExaminePointList = relationExaminePointList;
	}

	/** 设置响应数据 */
	public void setResultData(GetRealQuestionContentByQuestionIdResultData resultData) {
		this.resultData = resultData;
	}

	/** 设置题目分数 */
	public void setScore(float score) {
		this.score = score;
	}

	/** x题的小题号 */
	public void setSubIndex(int subIndex) {
		this.subIndex = subIndex;
	}

	/** 设置试题主题 */
	public void setTopic(String topic) {
		this.topic = topic;
	}

	/** 设置试卷中试题的总答题次数 */
	public void setTotalAnsweredCount(int totalAnsweredCount) {
		this.totalAnsweredCount = totalAnsweredCount;
	}

	/** 设置所属年份 */
	public void setYear(String year) {
		this.year = year;
	}
}
