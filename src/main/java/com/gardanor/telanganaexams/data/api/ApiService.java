/*
 * Declares the Retrofit endpoints the app uses to fetch lists of posts, one method per content
 * category. Every method sends a GET whose only changing part is the slug query value. That query
 * is resolved against the base URL of the Retrofit instance that creates this interface. Each
 * method returns an unexecuted Call, whose body that instance's converter turns into a JsonModel.
 * No method takes parameters, so a caller picks a category only by picking the method, and a new
 * category needs one more annotated method with its slug.
 */
package com.gardanor.telanganaexams.data.api;

import com.gardanor.telanganaexams.data.model.JsonModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    /**
     * The relative URL starts with "?", so Retrofit keeps the base URL's path and supplies only
     * this query string. The returned Call has not run yet: execute() blocks for the response, and
     * enqueue() delivers it on a callback. A Call can run once, so a retry needs clone().
     */
    @GET("?json=get_category_posts&slug=b1today")
    Call<JsonModel> getCurrentAffairsToday();

    @GET("?json=get_category_posts&slug=b2weekly")
    Call<JsonModel> getCurrentAffairsWeekly();

    @GET("?json=get_category_posts&slug=b3monthly")
    Call<JsonModel> getCurrentAffairsMonthly();

    @GET("?json=get_category_posts&slug=b4banks")
    Call<JsonModel> getBankJobs();

    @GET("?json=get_category_posts&slug=b5railways")
    Call<JsonModel> getRailwayJobs();

    @GET("?json=get_category_posts&slug=b6others")
    Call<JsonModel> getOthers();

    /**
     * Uses slug d6railwayjobs, a separate category from b5railways (getRailwayJobs) and
     * d2erailwayjobs (getRailwayGudie), so these three methods can return different posts.
     */
    @GET("?json=get_category_posts&slug=d6railwayjobs")
    Call<JsonModel> getRRailwayJobs();

    @GET("?json=get_category_posts&slug=d7bankjobs")
    Call<JsonModel> getRBanksJobs();

    @GET("?json=get_category_posts&slug=b6generalknowledge")
    Call<JsonModel> getGk();

    @GET("?json=get_category_posts&slug=b2tspsc")
    Call<JsonModel> getTspsc();

    @GET("?json=get_category_posts&slug=b3centralgovt")
    Call<JsonModel> getCentralJobs();

    /**
     * getAsscGudie sends this same c2assc request, so both methods return the same posts.
     */
    @GET("?json=get_category_posts&slug=c2assc")
    Call<JsonModel> getSsc();

    @GET("?json=get_category_posts&slug=d1indanhistoryculture")
    Call<JsonModel> getIndianHistoryCultureData();

    @GET("?json=get_category_posts&slug=d2telanganahistoryculture")
    Call<JsonModel> getTelanganaHistoryCultureData();

    @GET("?json=get_category_posts&slug=d1latestnotifications")
    Call<JsonModel> getLatestNotifications();

    @GET("?json=get_category_posts&slug=d2atspsc")
    Call<JsonModel> getTspscGudie();

    @GET("?json=get_category_posts&slug=d2bappsc")
    Call<JsonModel> getAppscGudie();

    @GET("?json=get_category_posts&slug=d2dcentralgovtjobs")
    Call<JsonModel> getCentralGovtGudie();

    @GET("?json=get_category_posts&slug=d2harmyjobs")
    Call<JsonModel> getArmyGudie();

    @GET("?json=get_category_posts&slug=d2iairforcejobs")
    Call<JsonModel> getAirforceGudie();

    @GET("?json=get_category_posts&slug=d2erailwayjobs")
    Call<JsonModel> getRailwayGudie();

    @GET("?json=get_category_posts&slug=d2fbankjobs")
    Call<JsonModel> getBankJobsGudie();

    /**
     * This is the one slug here with a capital letter, and Retrofit sends it with that case
     * unchanged.
     */
    @GET("?json=get_category_posts&slug=d2gtechnicalJobs")
    Call<JsonModel> getTechicalGudie();

    @GET("?json=get_category_posts&slug=d2ccivilservices")
    Call<JsonModel> getCivilServicesGudie();

    @GET("?json=get_category_posts&slug=d2jnavyjobs")
    Call<JsonModel> getNavyGudie();

    /**
     * c2chemistry, c3biology and c1physics here are different slugs from d3a2chemistrty,
     * d3a3biology and d3a1physics, which getChemistry, getBiology and getPhysics request.
     */
    @GET("?json=get_category_posts&slug=c2chemistry")
    Call<JsonModel> getChemistryData();

    @GET("?json=get_category_posts&slug=c3biology")
    Call<JsonModel> getBiologyData();

    /**
     * getBtechGudie sends this identical c2ebtech request.
     */
    @GET("?json=get_category_posts&slug=c2ebtech")
    Call<JsonModel> getBtech();

    /**
     * c2dpostgraduation is not the c2postgraduation slug that getPostGraduationGudie uses, so the
     * two methods are not interchangeable.
     */
    @GET("?json=get_category_posts&slug=c2dpostgraduation")
    Call<JsonModel> getPostGraduation();

    /**
     * getGraduationGudie sends this identical c2cgraduation request.
     */
    @GET("?json=get_category_posts&slug=c2cgraduation")
    Call<JsonModel> getGraduation();

    /**
     * c2bintermediate differs from the c2intermediate slug of getIntermediateGudie, so the two can
     * return different lists.
     */
    @GET("?json=get_category_posts&slug=c2bintermediate")
    Call<JsonModel> getIntermediate();

    @GET("?json=get_category_posts&slug=c2fprofessionlcourses")
    Call<JsonModel> getProfessionalCourses();

    @GET("?json=get_category_posts&slug=c3careeroppurtunities")
    Call<JsonModel> getCarresOpp();

    @GET("?json=get_category_posts&slug=c4abroadstudies")
    Call<JsonModel> getAboardStudies();

    @GET("?json=get_category_posts&slug=c6scholarships")
    Call<JsonModel> getScholarships();

    @GET("?json=get_category_posts&slug=c7educationalloans")
    Call<JsonModel> getEducationLoan();

    @GET("?json=get_category_posts&slug=c5environment")
    Call<JsonModel> getEnvData();

    @GET("?json=get_category_posts&slug=c8telanganageography")
    Call<JsonModel> getTelanganaGeoData();

    @GET("?json=get_category_posts&slug=c6worldgeography")
    Call<JsonModel> getWorldGeoData();

    @GET("?json=get_category_posts&slug=c7indiageography")
    Call<JsonModel> getindianGeoData();

    @GET("?json=get_category_posts&slug=c4sciencetechnology")
    Call<JsonModel> getScienceTechData();

    @GET("?json=get_category_posts&slug=c9socialrights")
    Call<JsonModel> getSocialRightsData();

    @GET("?json=get_category_posts&slug=c5spokenenglish")
    Call<JsonModel> getSpokenEng();

    @GET("?json=get_category_posts&slug=c1physics")
    Call<JsonModel> getPhysicsData();

    /**
     * d5centralgovtjobs is distinct from b3centralgovt (getCentralJobs) and d2dcentralgovtjobs
     * (getCentralGovtGudie); when choosing among these methods, go by the slug rather than the
     * name.
     */
    @GET("?json=get_category_posts&slug=d5centralgovtjobs")
    Call<JsonModel> getCentralGovJobs();

    @GET("?json=get_category_posts&slug=d3a2chemistrty")
    Call<JsonModel> getChemistry();

    @GET("?json=get_category_posts&slug=d3a3biology")
    Call<JsonModel> getBiology();

    @GET("?json=get_category_posts&slug=d3a1physics")
    Call<JsonModel> getPhysics();

    @GET("?json=get_category_posts&slug=d3a4development")
    Call<JsonModel> getDevlopment();

    @GET("?json=get_category_posts&slug=d4civilservices")
    Call<JsonModel> getCivilServices();

    /**
     * No request here carries a page or count parameter, so each returns whatever the server sends
     * for a bare category query.
     */
    @GET("?json=get_category_posts&slug=a3national")
    Call<JsonModel> getNationalNews();

    @GET("?json=get_category_posts&slug=a2international")
    Call<JsonModel> getInternationalNews();

    @GET("?json=get_category_posts&slug=a4state")
    Call<JsonModel> getStateNews();

    @GET("?json=get_category_posts&slug=a1currentupdates")
    Call<JsonModel> getCurrentUpdates();

    @GET("?json=get_category_posts&slug=a5centralstateschemes")
    Call<JsonModel> getCentralAndStateSchemes();

    @GET("?json=get_category_posts&slug=d3b1paryavaranaitems")
    Call<JsonModel> getParyavaranaitems();

    @GET("?json=get_category_posts&slug=d3b2disastermanagement")
    Call<JsonModel> getDisasterMang();

    @GET("?json=get_category_posts&slug=d3b3disasters")
    Call<JsonModel> getDisasters();

    @GET("?json=get_category_posts&slug=d3b4preventionmeasures")
    Call<JsonModel> getPreventionMeasure();

    @GET("?json=get_category_posts&slug=d3c2india")
    Call<JsonModel> getIndia();

    @GET("?json=get_category_posts&slug=d3c3telangana")
    Call<JsonModel> getTelangana();

    @GET("?json=get_category_posts&slug=d3c1world")
    Call<JsonModel> getWorld();

    @GET("?json=get_category_posts&slug=d3d1ancientindianhistory")
    Call<JsonModel> getAncientIndianHistory();

    @GET("?json=get_category_posts&slug=d3d2medievalindianhistory")
    Call<JsonModel> getMedievalIndainHistory();

    @GET("?json=get_category_posts&slug=d3d3modernindianhistory")
    Call<JsonModel> getModernIndianHistory();

    @GET("?json=get_category_posts&slug=d3d4culture")
    Call<JsonModel> getCulture();

    @GET("?json=get_category_posts&slug=d3e1cultureartsandliterature")
    Call<JsonModel> getCultureArtSandliterature();

    @GET("?json=get_category_posts&slug=d3e2sociatyheritage")
    Call<JsonModel> getSociatyHeritage();

    @GET("?json=get_category_posts&slug=d3e3celbrationsfairsfestivals")
    Call<JsonModel> getCelberationsfairsFestivals();

    @GET("?json=get_category_posts&slug=d3d5music")
    Call<JsonModel> getMusic();

    @GET("?json=get_category_posts&slug=d3d6painting")
    Call<JsonModel> getPainting();

    @GET("?json=get_category_posts&slug=d3d7architecture")
    Call<JsonModel> getArchitecture();

    @GET("?json=get_category_posts&slug=d3d8classicaldance")
    Call<JsonModel> getClassicalDance();

    @GET("?json=get_category_posts&slug=d3d9religions")
    Call<JsonModel> getReligions();

    @GET("?json=get_category_posts&slug=d3d11culturalinstitutions")
    Call<JsonModel> getCulturalInst();

    /**
     * These two slugs differ only in the f1/f2 part, so swapping those characters would swap what
     * getCentralPoiciesSchemes and getStatePoiciesSchemes return.
     */
    @GET("?json=get_category_posts&slug=d3f1policiesschemes")
    Call<JsonModel> getCentralPoiciesSchemes();

    @GET("?json=get_category_posts&slug=d3f2policiesschemes")
    Call<JsonModel> getStatePoiciesSchemes();

    @GET("?json=get_category_posts&slug=d3g1socialexclusion")
    Call<JsonModel> getSocialExclusion();

    @GET("?json=get_category_posts&slug=d3g2problems")
    Call<JsonModel> getProblems();

    @GET("?json=get_category_posts&slug=d3g3schemes")
    Call<JsonModel> getSchemes();

    @GET("?json=get_category_posts&slug=d3h1history1948")
    Call<JsonModel> getHistory1948();

    @GET("?json=get_category_posts&slug=d3h2history1970")
    Call<JsonModel> getHistroy1970();

    @GET("?json=get_category_posts&slug=d3h3history2014")
    Call<JsonModel> getHistory2014();

    @GET("?json=get_category_posts&slug=d3i1constitution")
    Call<JsonModel> getConstitution();

    @GET("?json=get_category_posts&slug=d3i2amendments")
    Call<JsonModel> getAmendments();

    @GET("?json=get_category_posts&slug=d3i3election")
    Call<JsonModel> getElection();

    @GET("?json=get_category_posts&slug=d3i4welfare")
    Call<JsonModel> getWelfare();

    @GET("?json=get_category_posts&slug=d3i5challenges")
    Call<JsonModel> getChallenges();

    @GET("?json=get_category_posts&slug=d3i6legalsystem")
    Call<JsonModel> getLegalSystem();

    @GET("?json=get_category_posts&slug=d3j2socialproblems")
    Call<JsonModel> getSocialProblems();

    @GET("?json=get_category_posts&slug=d3j3agetations")
    Call<JsonModel> getAgetations();

    @GET("?json=get_category_posts&slug=d3j4tsocialproblems")
    Call<JsonModel> getTsSocialProblems();

    @GET("?json=get_category_posts&slug=d3j5welfareschemes")
    Call<JsonModel> getWelfareSchemes();

    @GET("?json=get_category_posts&slug=d3k1issueschallenges")
    Call<JsonModel> getIssuesChallenges();

    @GET("?json=get_category_posts&slug=d3k2teconomics")
    Call<JsonModel> getEconomics();

    @GET("?json=get_category_posts&slug=d3k3changesissues")
    Call<JsonModel> getChangeIssues();

    @GET("?json=get_category_posts&slug=d3k4budget")
    Call<JsonModel> getBudget();

    @GET("?json=get_category_posts&slug=d3k5tbudget")
    Call<JsonModel> getTsBudget();

    @GET("?json=get_category_posts&slug=i1successtips")
    Call<JsonModel> getSuccessTips();

    @GET("?json=get_category_posts&slug=i3exampreparation")
    Call<JsonModel> getExamPreparation();

    @GET("?json=get_category_posts&slug=expertsviews")
    Call<JsonModel> getExpertViews();

    /**
     * Requests the preparationplan slug, so this method returns whatever the server files under
     * that category, whatever the method name suggests.
     */
    @GET("?json=get_category_posts&slug=preparationplan")
    Call<JsonModel> getBurningIssues();

    @GET("?json=get_category_posts&slug=dailytest")
    Call<JsonModel> getDailyTest();

    @GET("?json=get_category_posts&slug=paracticetests")
    Call<JsonModel> getPracticeTest();

    @GET("?json=get_category_posts&slug=e1constitution")
    Call<JsonModel> getConstitutionData();

    @GET("?json=get_category_posts&slug=g1indianeconomy")
    Call<JsonModel> getIndianEconomyData();

    @GET("?json=get_category_posts&slug=g2telanganaeconomy")
    Call<JsonModel> getTelanganaEconomyData();

    @GET("?json=get_category_posts&slug=g3developmentproblems")
    Call<JsonModel> getDevProblemsData();

    @GET("?json=get_category_posts&slug=f1socailstructure")
    Call<JsonModel> getSocialStructureData();

    @GET("?json=get_category_posts&slug=f2socialmovements")
    Call<JsonModel> getSocialMovementsData();

    @GET("?json=get_category_posts&slug=f3telanganasocialproblems")
    Call<JsonModel> getTelanganaSocialProblemsData();

    @GET("?json=get_category_posts&slug=f4welfareschemes")
    Call<JsonModel> getWelfareSchemesData();

    @GET("?json=get_category_posts&slug=h1telanganaideology")
    Call<JsonModel> getTelIdeology();

    @GET("?json=get_category_posts&slug=h2telangana71")
    Call<JsonModel> getTel_71();

    @GET("?json=get_category_posts&slug=h3telanganaformation")
    Call<JsonModel> getTelFormation();

    @GET("?json=get_category_posts&slug=telanganaspecial")
    Call<JsonModel> getTelanganaSpecial();

    @GET("?json=get_category_posts&slug=h110thclassmodelpapers")
    Call<JsonModel> getTenClassModelPapers();

    @GET("?json=get_category_posts&slug=h2siexaminationmodelpapers")
    Call<JsonModel> getSIExamsModelPapers();

    @GET("?json=get_category_posts&slug=h3successtips")
    Call<JsonModel> getESuccessTips();

    @GET("?json=get_category_posts&slug=g2jobmela")
    Call<JsonModel> getJobmela();

    @GET("?json=get_category_posts&slug=g1privatejobs")
    Call<JsonModel> getPrivateJobs();

    @GET("?json=get_category_posts&slug=g3stateschemesloans")
    Call<JsonModel> getStateSchemesLoans();

    @GET("?json=get_category_posts&slug=g4centralschemesloans")
    Call<JsonModel> getCentralSchemesLoans();

    @GET("?json=get_category_posts&slug=g5startups")
    Call<JsonModel> getStartUps();

    /**
     * This method and getYearRoundUpInterNational point at fixed slugs, so switching to another
     * period's category means editing the string in the annotation.
     */
    @GET("?json=get_category_posts&slug=national2016")
    Call<JsonModel> getYearRoundUpNational();

    @GET("?json=get_category_posts&slug=stateissues")
    Call<JsonModel> getStateIssues();

    @GET("?json=get_category_posts&slug=nationalissues")
    Call<JsonModel> getNationalIssues();

    @GET("?json=get_category_posts&slug=internationalissues")
    Call<JsonModel> getInternationalIssues();

    @GET("?json=get_category_posts&slug=international2016")
    Call<JsonModel> getYearRoundUpInterNational();

    /**
     * The hyphen needs no escaping inside a query string, so Retrofit sends this slug as written.
     */
    @GET("?json=get_category_posts&slug=latest-updates")
    Call<JsonModel> getLatestUpdates();

    /**
     * Identical request to getSsc, so both return the same result.
     */
    @GET("?json=get_category_posts&slug=c2assc")
    Call<JsonModel> getAsscGudie();

    @GET("?json=get_category_posts&slug=c2ebtech")
    Call<JsonModel> getBtechGudie();

    /**
     * c2postgraduation is a different string from getPostGraduation's c2dpostgraduation.
     */
    @GET("?json=get_category_posts&slug=c2postgraduation")
    Call<JsonModel> getPostGraduationGudie();

    @GET("?json=get_category_posts&slug=c2cgraduation")
    Call<JsonModel> getGraduationGudie();

    /**
     * c2intermediate differs from the c2bintermediate slug that getIntermediate uses.
     */
    @GET("?json=get_category_posts&slug=c2intermediate")
    Call<JsonModel> getIntermediateGudie();

    /**
     * c2fprofessionalcourses is a different string from the c2fprofessionlcourses slug of
     * getProfessionalCourses, so the two may return different lists.
     */
    @GET("?json=get_category_posts&slug=c2fprofessionalcourses")
    Call<JsonModel> getProfessionalGudie();

}
